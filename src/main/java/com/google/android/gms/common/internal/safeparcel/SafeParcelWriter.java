/*
 * Serializes fields into an Android Parcel in a tagged layout. Each field starts with an int
 * header whose low 16 bits hold the field id. The high 16 bits hold the payload size in bytes, or
 * 0xFFFF when the size follows in a second int. A caller brackets an object with beginObjectHeader
 * and finishObjectHeader, passing the returned start position back, and writes its fields in
 * between. Variable-length writers reserve a size slot, write the payload, then seek back to fill
 * the slot, so all of them rely on the Parcel's current data position.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class SafeParcelWriter {
    /**
     * Opens the object-level block with the fixed id 20293; the returned position must be handed
     * to finishObjectHeader after all fields are written, or the size slot stays 0.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return SafeParcelWriter.beginHeader(parcel, 20293);
    }

    // Writes the id with a placeholder size and returns the position where the data starts.
    private static int beginHeader(Parcel parcel, int id) {
        // -65536 sets the upper 16 bits to 0xFFFF, which marks a size held in the next int. The id
        // must fit in the low 16 bits, because any higher bits are forced to 1; for example, id 3
        // gives 0xFFFF0003.
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        // This is the position just past the placeholder, which finishHeader uses to find the slot
        // four bytes earlier.
        return parcel.dataPosition();
    }

    // Small sizes share the int with the id; sizes of 65535 or more follow in their own int.
    private static void writeHeader(Parcel parcel, int id, int size) {
        // 65535 itself is excluded from the inline form because 0xFFFF in the upper half is the
        // marker for a separate size int.
        if (size >= 65535) {
            parcel.writeInt(id | -65536);
            parcel.writeInt(size);
        } else {
            // For example, id 2 with size 4 packs to 0x00040002, a single int holding both values.
            parcel.writeInt(id | size << 16);
        }
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishHeader(parcel, start);
    }

    // Fills in the size placeholder left by beginHeader.
    private static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // For example, start 8 and end 20 seek back to 4 and write 12, the payload byte count.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Restores the end position so that later writes append rather than overwrite the payload.
        parcel.setDataPosition(end);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeHeader(parcel, id, 4);
        // A boolean takes a full 4-byte int, 1 or 0, to match the size written in its header.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        SafeParcelWriter.writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    /**
     * This rule is shared by every nullable writer below: a null value writes a size-0 header only
     * when writeNull is true, and otherwise the field is left out entirely.
     */
    public static void writeDoubleNullable(Parcel parcel, int id, Double value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        SafeParcelWriter.writeHeader(parcel, id, 8);
        parcel.writeDouble(value.doubleValue());
    }

    public static void writeFloatNullable(Parcel parcel, int id, Float value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        SafeParcelWriter.writeHeader(parcel, id, 4);
        parcel.writeFloat(value.floatValue());
    }

    public static void writeLongNullable(Parcel parcel, int id, Long value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        SafeParcelWriter.writeHeader(parcel, id, 8);
        parcel.writeLong(value.longValue());
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        // Strings have no fixed size, so the begin/finish pair measures the payload after it is
        // written.
        int start = SafeParcelWriter.beginHeader(parcel, id);
        parcel.writeString(value);
        SafeParcelWriter.finishHeader(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = SafeParcelWriter.beginHeader(parcel, id);
        parcel.writeStringList(list);
        SafeParcelWriter.finishHeader(parcel, start);
    }

    public static void writeIntegerList(Parcel parcel, int id, List<Integer> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = SafeParcelWriter.beginHeader(parcel, id);
        // The payload is the count followed by one int per element, so the recorded size is 4 + 4n
        // bytes. Elements must be non-null, because intValue() is called on each one.
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; ++i) {
            parcel.writeInt(list.get(i).intValue());
        }
        SafeParcelWriter.finishHeader(parcel, start);
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] values, int flags, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = SafeParcelWriter.beginHeader(parcel, id);
        int length = values.length;
        // After the count, each element is either a single 0 for null or a length-prefixed
        // encoding from writeParcelableInternal.
        parcel.writeInt(length);
        for (int i = 0; i < length; ++i) {
            Parcelable parcelable = values[i];
            if (parcelable == null) {
                parcel.writeInt(0);
                continue;
            }
            SafeParcelWriter.writeParcelableInternal(parcel, parcelable, flags);
        }
        SafeParcelWriter.finishHeader(parcel, start);
    }

    // Writes the element prefixed by its length; the 1 is overwritten by the length afterwards.
    private static <T extends Parcelable> void writeParcelableInternal(Parcel parcel, T value, int flags) {
        int lengthPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        value.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(lengthPosition);
        // For example, with the slot at 40 and the payload spanning 44 to 56, 12 is written at 40
        // and writing resumes at 56.
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = SafeParcelWriter.beginHeader(parcel, id);
        parcel.writeBundle(bundle);
        SafeParcelWriter.finishHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes, boolean writeNull) {
        if (bytes == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = SafeParcelWriter.beginHeader(parcel, id);
        parcel.writeByteArray(bytes);
        SafeParcelWriter.finishHeader(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] strings, boolean writeNull) {
        if (strings == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = SafeParcelWriter.beginHeader(parcel, id);
        parcel.writeStringArray(strings);
        SafeParcelWriter.finishHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = SafeParcelWriter.beginHeader(parcel, id);
        // Unlike the array form, the element gets no length prefix of its own; the field header's
        // size covers it.
        parcelable.writeToParcel(parcel, flags);
        SafeParcelWriter.finishHeader(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                SafeParcelWriter.writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = SafeParcelWriter.beginHeader(parcel, id);
        // The binder is written as a strong binder reference, framed by the same begin/finish
        // header as the other variable-size fields.
        parcel.writeStrongBinder(binder);
        SafeParcelWriter.finishHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // The payload is a fixed 4 bytes, so the single-int inline header form is used.
        SafeParcelWriter.writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }
}
