package app.core.dialog

/** The help page's "about ads" link opens the paywall with "Instructions" as its source page. */
typealias InstructionsDialog = PremiumDialog
