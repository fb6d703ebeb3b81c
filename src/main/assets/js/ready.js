// Injected as a chat page starts loading (WebClientAdapter kind 5): once the page's document is
// there, it asks the app's bridge for the page's own script, which ChatActivity then evaluates.
(function () {
  function load() { js_holder.loadLocalJsFile(location.href); }
  if (document.readyState === 'loading') document.addEventListener('DOMContentLoaded', load);
  else load();
})();
