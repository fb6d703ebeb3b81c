/*
 * Builds a log line on demand from three stored strings, with the format chosen by kind. The
 * fields are set once in the constructor and read only when invoke runs, so the text is not
 * assembled until a caller asks for it.
 */
package app.ui.action;

import functions.Function0;

public final class LogMessageSupplier implements Function0 {

    public final int kind;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public LogMessageSupplier(int kind, String firstText, String secondText, String thirdText) {
        this.kind = kind;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final Object invoke() {
        // Fields are copied to locals and concatenated as they are, so a null first or second text
        // appears as the word "null" in the result.
        String thirdText = this.thirdText;
        String secondText = this.secondText;
        String firstText = this.firstText;
        // Kinds 0 and 2 produce identical billing text. For example, kind 0 with "a", "b", "c"
        // gives "BillingTT:: stringFormat: originStr: a, priceStr: b, resultStr: c".
        switch (kind) {
            case 0:
                return "BillingTT:: stringFormat: originStr: " + firstText + ", priceStr: " + secondText + ", resultStr: " + thirdText;
            // A null password prints as "null" rather than "***", so the line still shows whether
            // a password was given.
            case 1:
                // the password is masked so it never reaches the log
                return "UnZipTT:: unzip: targetZipFilePath=" + firstText + ", destinationFolderPath=" + secondText + " , password=" + (thirdText != null ? "***" : null);
            case 2:
                return "BillingTT:: stringFormat: originStr: " + firstText + ", priceStr: " + secondText + ", resultStr: " + thirdText;
            // Any kind other than 0, 1 or 2 lands here; kind 7, for example, gives the
            // copyToTrashList text.
            default:
                return "copyToTrashList: extension: " + firstText + ", restoreFileName: " + secondText + ", restorePath: " + thirdText;
        }
    }
}
