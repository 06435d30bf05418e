/*
 * Resolves overlap between the call-to-action view and the title after layout. It runs once,
 * records the on-screen bounds of the CTA, title and logo into LandingPresenter, and then compares
 * the CTA's bottom with the title's top. Overlap shifts the CTA up and may switch the view to a
 * compact layout, while a gap shifts the title up to close it. Missing views count as coordinate
 * 0.
 */
package app.onboarding.landing;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.geometry.Geometry;

import com.belriria.classroom.R;

public final class KeyboardOffsetListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LandingPresenter owner;

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver keyboardObserver;
        View it = this.owner.view.getCtaView();
        if (it != null && (keyboardObserver = it.getViewTreeObserver()) != null) {
            // Unregistering first keeps the translations and layout changes below from triggering
            // this listener again.
            keyboardObserver.removeOnGlobalLayoutListener(this);
        }
        LandingPresenter landingPresenter = this.owner;
        View it2 = landingPresenter.view.getCtaView();
        RectF rectF = it2 != null ? Geometry.helper.getBounds(it2) : null;
        landingPresenter.ctaBounds = rectF;

        LandingPresenter landingPresenter2 = this.owner;
        View it3 = landingPresenter2.view.getTitleView();
        RectF rectF2 = it3 != null ? Geometry.helper.getBounds(it3) : null;
        landingPresenter2.titleBounds = rectF2;

        LandingPresenter landingPresenter3 = this.owner;
        View it4 = landingPresenter3.view.getLogoView();
        RectF rectF3 = it4 != null ? Geometry.helper.getBounds(it4) : null;
        landingPresenter3.logoBounds = rectF3;

        RectF rectF4 = this.owner.ctaBounds;
        float ctaBottom = rectF4 != null ? rectF4.bottom : 0.0F;

        RectF rectF5 = this.owner.titleBounds;
        float titleTop = rectF5 != null ? rectF5.top : 0.0F;

        RectF rectF6 = this.owner.logoBounds;
        float logoTop = rectF6 != null ? rectF6.top : 0.0F;

        // Example: a CTA bottom of 500 and a title top of 420 give -80, so the CTA moves up 80; a
        // CTA bottom of 300 and a title top of 400 give 100, so the title moves up 100.
        float safeTopPadding = titleTop - ctaBottom;
        if (safeTopPadding < 0) {
            // ctaBottom + safeTopPadding equals titleTop, so this asks whether the title starts
            // above the logo; if it does, the compact layout is applied and the CTA gets negative
            // margins of one design_60dp.
            if (ctaBottom + safeTopPadding < logoTop) {
                this.owner.view.prepareCompactLayout();
                this.owner.view.applyCompactLayout();
                View v = this.owner.view.getCtaView();
                if (v != null) {
                    Margins.setMargins(v,
                        kotlin.math.MathKt.roundToInt(this.owner.view.getHostActivity().getResources().getDimension(R.dimen.design_60dp)) * -1, null,
                        kotlin.math.MathKt.roundToInt(this.owner.view.getHostActivity().getResources().getDimension(R.dimen.design_60dp)) * -1, null, 10);
                }
            }
            View v = this.owner.view.getCtaView();
            if (v != null) {
                v.setTranslationY(safeTopPadding);
                return;
            }
            return;
        }
        View v = this.owner.view.getTitleView();
        if (v != null) {
            v.setTranslationY(0.0F - safeTopPadding);
        }
    }

    public KeyboardOffsetListener(LandingPresenter owner) {
        this.owner = owner;
    }
}
