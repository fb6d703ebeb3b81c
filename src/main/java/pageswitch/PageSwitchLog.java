/*
 * Lazily builds the debug line for a page switch request, giving the target page type and the
 * data-empty, animation and force flags. The enum prints as its constant name.
 */
package pageswitch;

import kotlin.jvm.functions.Function0;

public final class PageSwitchLog implements Function0 {
    public final PageType targetPageType;
    public final boolean isDataEmpty;
    public final boolean isAnim;
    public final boolean isForce;

    public PageSwitchLog(PageType targetPageType, boolean isDataEmpty, boolean isAnim, boolean isForce) {
        this.targetPageType = targetPageType;
        this.isDataEmpty = isDataEmpty;
        this.isAnim = isAnim;
        this.isForce = isForce;
    }

    @Override
    public Object invoke() {
        return "switchPageType: " + "targetPageType: " + targetPageType + ", isDataEmpty: " + isDataEmpty + ", isAnim: " + isAnim + ", isForce: " + isForce;
    }
}
