package pageselect

import pageswitch.PageType

/** Told by the vault page switcher which page (all media or folders) was chosen. */
typealias PageSelectedHandler = (PageType) -> Any?
