/*
 * Builds zzbup objects from a parcel and creates zzbup arrays.
 */
package ads.binder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzbup;

public final class RewardItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop reads field headers while the parcel position stays below this bound.
        int o3 = SafeParcelReader.o(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < o3) {
            int n = parcel.readInt();
            // Only the low 16 bits of the header choose the field: field 2 sets the string and
            // field 3 the int.
            switch ((char)n) {
                case 2:
                    str = SafeParcelReader.d(parcel, n);
                    break;
                case 3:
                    i = SafeParcelReader.k(parcel, n);
                    break;
                default:
                    // Any other field goes to n, so unknown fields do not stop the loop.
                    SafeParcelReader.n(parcel, n);
                    break;
            }
        }
        SafeParcelReader.h(parcel, o3);
        // Fields absent from the parcel stay null and 0.
        return new zzbup(str, i);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbup[size];
    }
}
