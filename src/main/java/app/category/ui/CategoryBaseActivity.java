package app.category.ui;

import app.lorrovio.BetterSessionActivity;
import category.CategoryActivityInjector;

/**
 * Hilt's base of CategoryActivity: injection runs once, when the context becomes available.
 */
public abstract class CategoryBaseActivity extends BetterSessionActivity {
    public boolean injected = false;

    @Override
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CategoryActivityInjector) generatedComponent()).injectCategoryActivity();
    }
}
