/*
 * Builds a zzbjx from tagged parcel fields read while the position is below end. Tags 1, 2, 3 and
 * 1000 map to locals that keep 0 or null when missing.
 */
package ads.binder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzbjx;

public final class ResultParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        String str = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header int pick the tag.
            switch (65535 & readInt) {
                case 1:
                    i2 = SafeParcelReader.k(parcel, readInt);
                    break;
                case 2:
                    str = SafeParcelReader.d(parcel, readInt);
                    break;
                case 3:
                    i3 = SafeParcelReader.k(parcel, readInt);
                    break;
                case 1000:
                    i = SafeParcelReader.k(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.n(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.h(parcel, end);
        // Constructor order differs from tag order: the tag 1000 value comes first, then tag 1,
        // the tag 2 string and tag 3.
        return new zzbjx(i, i2, str, i3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbjx[i];
    }
}
