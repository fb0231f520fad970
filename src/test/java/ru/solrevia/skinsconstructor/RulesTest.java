/*
 * Robolectric tests of three small rules: the string decoder's output for a key, the skin
 * serializer's round trip, and the safe-parcel header layout for a small and a large field.
 */
package ru.solrevia.skinsconstructor;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.solrevia.skinsconstructor.crypto.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void decoderXorsBase64WithTheKey() {
        assertEquals("Alex", StringDecoder.decode("AAIMFQ==", "AnimatronicsSkins"));
        assertEquals("f0.png", StringDecoder.decode("J15HHQ8T", "AnimatronicsSkins"));
    }

    @Test
    public void serializerRoundTripKeepsOrderAndFields() {
        // The first name holds double quotes, so the round trip also shows the serialized text
        // keeps them.
        LinkedHashSet<Skin> skins = new LinkedHashSet<>(Arrays.asList(
                new Skin("Ticci \"Toby\"", "i9.png", "f9.png"), new Skin("Alex", "i2.png", "f2.png")));

        LinkedHashSet<Skin> back = SkinSerializer.deserialize(SkinSerializer.serialize(skins));

        // Sets compare equal whatever their order, so both are turned into lists to check that the
        // order is kept too.
        assertEquals(Arrays.asList(skins.toArray()), Arrays.asList(back.toArray()));
    }

    @Test
    public void safeParcelHeaderPacksSmallSizesWithTheId() {
        Parcel parcel = Parcel.obtain();
        SafeParcelWriter.writeInt(parcel, 3, 7);
        SafeParcelWriter.writeByteArray(parcel, 5, new byte[70000], false);

        parcel.setDataPosition(0);
        // A 4-byte int fits the short header: the id sits in the low 16 bits and the size 4 in the
        // high 16, so the header is 3 | 4 << 16.
        assertEquals(3 | 4 << 16, parcel.readInt());
        assertEquals(7, parcel.readInt());
        // A size of 70004 can't fit in 16 bits, so the high half is all ones and the size follows
        // as its own int: 70000 array bytes plus the 4-byte length the array writer puts first.
        assertEquals(5 | 0xFFFF0000, parcel.readInt());
        assertEquals(70004, parcel.readInt());
        parcel.recycle();
    }
}
