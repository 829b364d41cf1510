/*
 * Builds a zzbzg from a parcel by reading tagged fields while the parcel position is below end. It
 * then passes one string, two ints and two booleans to the zzbzg constructor.
 */
package ads.binder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzbzg;

public final class ConfigParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        int i = 0;
        int i2 = 0;
        // Fields absent from the parcel keep these defaults: null, 0 and false.
        String str = null;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits choose the field, so a header int of 0x00080003 selects case 3;
            // tags not listed fall to the default call.
            switch (65535 & readInt) {
                case 2:
                    str = SafeParcelReader.d(parcel, readInt);
                    break;
                case 3:
                    i = SafeParcelReader.k(parcel, readInt);
                    break;
                case 4:
                    i2 = SafeParcelReader.k(parcel, readInt);
                    break;
                case 5:
                    z = SafeParcelReader.i(parcel, readInt);
                    break;
                case 6:
                    z2 = SafeParcelReader.i(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.n(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.h(parcel, end);
        return new zzbzg(str, i, i2, z, z2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbzg[i];
    }
}
