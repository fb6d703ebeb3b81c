/*
 * Builds a debug message, on demand, about whether the score dialog may be shown. It combines the
 * four flags captured at construction with the static RatingDialog.dialogShown.
 */
package app.core.dialog;

import functions.Function0;

public final class ScoreDialogState implements Function0 {
    public final boolean isCanScore;
    public final boolean isNoRateTimeShow;
    public final boolean isRateTimeShow;
    public final boolean specialNoIntercept;
    public ScoreDialogState(boolean isCanScore, boolean isNoRateTimeShow, boolean isRateTimeShow, boolean specialNoIntercept) {
        this.isCanScore = isCanScore;
        this.isNoRateTimeShow = isNoRateTimeShow;
        this.isRateTimeShow = isRateTimeShow;
        this.specialNoIntercept = specialNoIntercept;
    }

    @Override
    public final Object invoke() {
        // dialogShown is read each time invoke runs, not at construction, and is printed under the
        // label isShowInStart.
        return "canShowScoreDialog: isCanScore: " + this.isCanScore + ", isShowInStart: " + RatingDialog.dialogShown + ", isNoRateTimeShow: " + this.isNoRateTimeShow + ", isRateTimeShow: " + this.isRateTimeShow + ", specialNoIntercept: " + this.specialNoIntercept;
    }
}
