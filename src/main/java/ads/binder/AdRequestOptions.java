/*
 * Request settings exposed through AdRequestInfo. The constructor also splits a raw string list
 * into plain keywords and boolean custom targeting flags. Only the six interface getters read
 * fields back; the parsed list, the map and the extras stay as public fields.
 */
package ads.binder;

import com.google.android.gms.internal.ads.zzbdl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import mediation.AdRequestInfo;

public final class AdRequestOptions implements AdRequestInfo {
    public final Date birthday;
    public final int gender;
    /**
     * Returned unchanged by getKeywords and kept apart from keywordList, which is built from the
     * list argument instead.
     */
    public final Set keywords;
    public final zzbdl mediationExtras;
    public final int maxContentRating;
    public final boolean explicitConsent;
    public final ArrayList keywordList;
    public final HashMap customTargeting;
    public final boolean testMode;

    public AdRequestOptions(Date date, int gender, Set keywordCollection, boolean isTest, int maxContentRating, zzbdl zzbdl2, List list, boolean explicitConsent) {
        this.birthday = date;
        this.gender = gender;
        this.keywords = keywordCollection;
        this.testMode = isTest;
        this.maxContentRating = maxContentRating;
        this.mediationExtras = zzbdl2;
        this.explicitConsent = explicitConsent;
        this.keywordList = new ArrayList();
        this.customTargeting = new HashMap();
        // A null list leaves keywordList and customTargeting empty.
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                String keyword = (String)iterator.next();
                if (keyword.startsWith("custom:")) {
                    // Limit 3 keeps any extra colons in the value. custom:news:true gives key news
                    // with true, custom:a:b:c gives value b:c and is dropped, and custom:news
                    // splits into two parts and is skipped.
                    String[] parts = keyword.split(":", 3);
                    if (parts.length != 3) continue;
                    if ("true".equals(parts[2])) {
                        this.customTargeting.put(parts[1], true);
                        continue;
                    }
                    // Values other than exactly true or false are discarded and are not kept as
                    // keywords either.
                    if (!"false".equals(parts[2])) continue;
                    this.customTargeting.put(parts[1], false);
                    continue;
                }
                this.keywordList.add(keyword);
            }
        }
    }

    @Override
    public final int getMaxAdContentRating() {
        return this.maxContentRating;
    }

    @Override
    @Deprecated
    public final boolean isExplicitConsent() {
        return this.explicitConsent;
    }

    @Override
    @Deprecated
    public final Date getBirthday() {
        return this.birthday;
    }

    @Override
    public final boolean isTestMode() {
        return this.testMode;
    }

    @Override
    public final Set<String> getKeywords() {
        return this.keywords;
    }

    @Override
    @Deprecated
    public final int getGender() {
        return this.gender;
    }
}
