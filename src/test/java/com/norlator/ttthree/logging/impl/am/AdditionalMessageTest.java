/*
 * Checks that additional messages built from key and value pairs parse back to the same values.
 * Separator characters inside values are quoted on the way in and restored on the way out, and the
 * numeric getters return null rather than failing.
 */
package com.norlator.ttthree.logging.impl.am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norlator.ttthree.logging.am.AdditionalMessageKey;

import java.util.Map;

import org.junit.Test;

public class AdditionalMessageTest {

    @Test
    public void valuesWithSeparatorsComeBackUnchanged() {
        String value = "a=b:c;d=3a";
        String am = AdditionalMessageBuilder.build(AdditionalMessageKey.MESSAGE_ID, value,
                AdditionalMessageKey.SCOPE_ID, 42);
        // '=', ':' and ';' become =3d, =3a and =3b, so "a=b:c;d=3a" is stored as
        // "a=3db=3ac=3bd=3d3a"; its literal "=3a" gains a quoted '=' so that unquoting cannot
        // misread it.
        assertEquals("messageId:a=3db=3ac=3bd=3d3a;scopeId:42;", am);

        assertEquals(value, AdditionalMessageUtil.getValue(am, AdditionalMessageKey.MESSAGE_ID));
        assertEquals(Long.valueOf(42), AdditionalMessageUtil.getLongValue(am, AdditionalMessageKey.SCOPE_ID));
        assertEquals(Double.valueOf(42), AdditionalMessageUtil.getDoubleValue(am, AdditionalMessageKey.SCOPE_ID));
        // A value that is not a number yields null from both numeric getters.
        assertNull(AdditionalMessageUtil.getLongValue(am, AdditionalMessageKey.MESSAGE_ID));
        assertNull(AdditionalMessageUtil.getDoubleValue(am, AdditionalMessageKey.MESSAGE_ID));

        Map<String, String> pairs = AdditionalMessageUtil.parse(am);
        assertEquals(2, pairs.size());
        assertEquals(value, pairs.get("messageId"));
        assertEquals("42", pairs.get("scopeId"));
    }

    @Test
    public void builderSkipsNullsAndContinuesAnExistingMessage() {
        // A null value adds nothing, and appending to "messageId:7" first closes it with ';'.
        String am = new AdditionalMessageBuilder("messageId:7").append(AdditionalMessageKey.SCOPE_ID, (String) null)
                .append(AdditionalMessageKey.SCOPE_ID, 5L).toString();
        assertEquals("messageId:7;scopeId:5;", am);
        assertNull(AdditionalMessageUtil.getValue("messageId:7;", AdditionalMessageKey.SCOPE_ID));
        assertEquals(Long.valueOf(7), AdditionalMessageUtil.getLongValue(am, AdditionalMessageKey.MESSAGE_ID));
        // Keys must match whole, so "messageIdOld" is not taken for "messageId".
        assertEquals("7", AdditionalMessageUtil.getValue("messageIdOld:3;messageId:7;", AdditionalMessageKey.MESSAGE_ID));
    }
}
