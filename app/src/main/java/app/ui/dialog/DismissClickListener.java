package app.ui.dialog;

import android.view.View;

/**
 * DismissClickListener Class
 * این کلاس برای مدیریت رویداد کلیک بر روی آیتمی که برای بستن دیالوگ استفاده می‌شود، مورد استفاده قرار می‌گیرد.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BaseDialog dialog;

    /**
     * سازنده کلاس DismissClickListener
     * @param dialog دیالوگ مورد نظر برای بستن
     */
    public DismissClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Closes the dialog held inside BaseDialog, not the holder itself, so that inner field
        // must be set before any click.
        this.dialog.dialog.dismiss();
    }
}
