/*
 * Declares the single injection entry for the BeBetterApp application object.
 */
package app.di;

import com.drabetia.BeBetterApp;

public interface AppComponent {
    void injectBeBetterApp(BeBetterApp beBetterApp);
}
