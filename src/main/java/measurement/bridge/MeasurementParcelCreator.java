/*
 * Parcelable.Creator that rebuilds a zzcl from a parcel of tagged fields, read in a loop until the
 * data position reaches the bound o from SafeParcelReader.o.
 */
package measurement.bridge;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.measurement.zzcl;

public final class MeasurementParcelCreator implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    int o = SafeParcelReader.o(parcel);
    long j = 0;
    long j2 = 0;
    String s = null;
    String s2 = null;
    String s3 = null;
    Bundle bundle = null;
    String str = null;
    boolean z = false;
    while (parcel.dataPosition() < o) {
      int readInt = parcel.readInt();
      // The header's low 16 bits pick the field: 1 and 2 are longs, 3 a boolean, 4 to 6 and 8
      // strings, 7 a Bundle; e.g. header 0x00080004 casts to 4 and fills s.
      switch ((char) readInt) {
        case 1:
          j = SafeParcelReader.l(parcel, readInt);
          break;
        case 2:
          j2 = SafeParcelReader.l(parcel, readInt);
          break;
        case 3:
          z = SafeParcelReader.i(parcel, readInt);
          break;
        case 4:
          s = SafeParcelReader.d(parcel, readInt);
          break;
        case 5:
          s2 = SafeParcelReader.d(parcel, readInt);
          break;
        case 6:
          s3 = SafeParcelReader.d(parcel, readInt);
          break;
        case 7:
          bundle = SafeParcelReader.a(parcel, readInt);
          break;
        case 8:
          str = SafeParcelReader.d(parcel, readInt);
          break;
        default:
          // Unknown field numbers go to SafeParcelReader.n instead of failing; fields that never
          // appear keep 0, false or null.
          SafeParcelReader.n(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.h(parcel, o);
    return new zzcl(j, j2, z, s, s2, s3, bundle, str);
  }

  public final Object[] newArray(int i) {
    return new zzcl[i];
  }
}
