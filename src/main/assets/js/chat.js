// The chat page's script (ItemRegistry's htmlFileName): a long press on an answer downloads its
// text as a data: URL, which the app's download listener saves.
(function () {
  if (window.chatScriptLoaded) return 'loaded';
  window.chatScriptLoaded = true;
  document.addEventListener('contextmenu', function (e) {
    var text = (e.target.innerText || '').trim();
    if (!text) return;
    e.preventDefault();
    var link = document.createElement('a');
    link.href = 'data:text/plain,' + encodeURIComponent(text);
    link.download = 'chat.txt';
    link.click();
  });
  return 'ready';
})();
