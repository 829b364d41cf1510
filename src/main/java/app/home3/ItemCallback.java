/*
 * Callback that receives a HomeTabFragment to handle through handleItem.
 */
package app.home3;

public interface ItemCallback {
    void handleItem(HomeTabFragment fragment);
}
