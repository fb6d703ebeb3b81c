/*
 * Listens to the page switch animator and hands the final page change to the owning
 * SecretPageSwitcher's applyPage.
 */
package pageswitch;

import android.animation.Animator;
import android.view.View;

// Shows both pages while the switch animation runs and applies the target page when it ends.
public final class PageAnimatorListener implements Animator.AnimatorListener {
    public final SecretPageSwitcher owner;

    public final View fromView;

    public final View toView;

    public final PageType targetPageType;

    public final View fadeInView;

    public final View fadeOutView;

    public PageAnimatorListener(SecretPageSwitcher owner, View fromView, View toView, PageType targetPageType, View fadeInView, View fadeOutView) {
        this.owner = owner;
        this.fromView = fromView;
        this.toView = toView;
        this.targetPageType = targetPageType;
        this.fadeInView = fadeInView;
        this.fadeOutView = fadeOutView;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled switch still applies
        // the target page.
        owner.applyPage(fromView, toView, targetPageType);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Both views are made visible before the first frame so that alpha changes show;
        // fadeInView begins opaque and fadeOutView transparent.
        fadeInView.setVisibility(View.VISIBLE);
        fadeOutView.setVisibility(View.VISIBLE);
        fadeInView.setAlpha(1f);
        fadeOutView.setAlpha(0f);
    }
}
