/*
 * Holds two strings and a kind index from construction and only turns them into text when invoke
 * is called, by filling the template chosen for that index.
 */
package app.log;

import kotlin.jvm.functions.Function0;
import ga.a_2;

/* Builds a debug log message lazily; the message kind is chosen by parent. */
public final class LogMessageSupplier implements a_2 {
	public final String arg1;
	public final String arg2;
	public final int parent;

	public LogMessageSupplier(String str1, String str2, int i) {
		this.parent = i;
        this.arg1 = str1;
        this.arg2 = str2;
	}

	@Override
	public final Object invoke() {
		String str2 = arg2;
		String str1 = arg1;
		// Kinds 3, 6 and 8 share one template, and kind 4 shares its template with any index
		// outside 0 to 10. For example, kind 2 with "text/plain" and "/a/b" gives "openFile:
		// mimeType: text/plain, filePath: /a/b".
		switch (parent) {
			case 0:
				// A null argument shows up as the text null, here through String.valueOf and
				// elsewhere through concatenation.
				return "UnZipTT:: unZip: " + String.valueOf(str1) + ", " + String.valueOf(str2);
			case 1:
				return "showCreateDialog: newFileName: " + str1 + ", fileExtension: " + str2;
			case 2:
				return "openFile: mimeType: " + str1 + ", filePath: " + str2;
			case 3:
				return "showCreateDialog: folderName: " + str1 + ", newFolderName: " + str2;
			case 4:
                return "showFolderRenameDialog: folderName: " + str1 + ", newFolderName: " + str2;
			case 5:
				return "startActivity: folderId: " + str1 + ", folderType: " + str2;
			case 6:
                return "showCreateDialog: folderName: " + str1 + ", newFolderName: " + str2;
			case 7:
				return "WelcomeActivityTT:: checkIntentData: action: " + str1 + " type: " + str2;
			case 8:
				return "showCreateDialog: folderName: " + str1 + ", newFolderName: " + str2;
			case 9:
				return "feedback: emailStr: " + str1 + ", detailStr: " + str2;
			default:
				return "showFolderRenameDialog: folderName: " + str1 + ", newFolderName: " + str2;
		}
	}
}
