/*
 * Supplies the HowToPlayList type that FetchHowToPlayList passes to Gson's fromJson.
 */
package app.howtoplay

import app.reflect.TypeToken
import model.HowToPlayList

class HowToPlayListTypeToken : TypeToken<HowToPlayList>() {}
