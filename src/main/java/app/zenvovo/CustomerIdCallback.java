package app.zenvovo;

/**
  * JavaScript interface methods for netbanking website
  */
public interface CustomerIdCallback {

  /**
    * JavaScript API for reporting current status of customer id entered in the webpage
    */
  void onCustIDValueChange(String customID);

  /**
    * JavaScript API for reporting user tapped login button
    */
  void loginTriggered();

  /**
    * JavaScript API for showing customer id view in native UI
    */
  void showCustIdUI(String customerId);

  /**
    * JavaScript API for hiding customer id view in native UI
    */
  void hideActionUI();
}
