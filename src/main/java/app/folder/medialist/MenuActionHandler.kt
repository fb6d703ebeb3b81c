package app.folder.medialist

/** The media list's handler as the menu sheet sees it: invoke takes a MediaListMenuAction. */
interface MenuActionHandler : (Any?) -> Any?
