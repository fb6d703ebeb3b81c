/*
 * Names the two page types a switch can target: all or folder.
 */
package pageswitch;

public enum PageType {
    ALL,

    FOLDER
}
