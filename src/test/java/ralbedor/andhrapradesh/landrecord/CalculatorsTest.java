/*
 * Each test builds a fresh screen with Robolectric and drives it as a user would, through spinner
 * choices, typing into the focused input and a button click, then reads the text shown.
 */
package ralbedor.andhrapradesh.landrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The area converter and the stamp fee calculator, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    private static void select(Spinner spinner, int position) {
        // Idling the main looper delivers the spinner's selection callback before the next step
        // runs.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String convert(AP_calculator screen, int from, int to, String value) {
        select(screen.fromSpinner, from);
        select(screen.toSpinner, to);
        shadowOf(screen).setCurrentFocus(screen.valueInput);
        screen.valueInput.setText(value);
        screen.calculateButton.performClick();
        return screen.resultView.getText().toString();
    }

    @Test
    public void areaConverterConvertsBetweenUnits() {
        AP_calculator screen = Robolectric.buildActivity(AP_calculator.class).setup().get();
        // Worked figures: one of index 4 equals 43560 of index 0, so 2.5 gives 108900; one of
        // index 1 equals 72 of index 0, so 2 gives 144; same-unit conversion prints 2.50 as 2.5;
        // and index 3 is a tenth of index 4, so 10 gives 1.
        assertEquals("108900", convert(screen, 4, 0, "2.5"));
        assertEquals("144", convert(screen, 1, 0, "2"));
        assertEquals("2.5", convert(screen, 0, 0, "2.50"));
        assertEquals("1", convert(screen, 3, 4, "10"));
    }

    @Test
    public void areaConverterMarksAnEmptyOrNonNumericValueAndConvertsNothing() {
        AP_calculator screen = Robolectric.buildActivity(AP_calculator.class).setup().get();
        assertEquals("43560", convert(screen, 4, 0, "1"));
        // An empty value, and then a lone dot, must each leave the earlier result in place and put
        // an error on the input.
        screen.valueInput.setText("");
        screen.calculateButton.performClick();
        assertEquals("43560", screen.resultView.getText().toString());
        assertNotNull(screen.valueInput.getError());
        // The error is cleared first, so the second assertNotNull proves a new error was set for
        // the dot.
        screen.valueInput.setError(null);
        screen.valueInput.setText(".");
        screen.calculateButton.performClick();
        assertEquals("43560", screen.resultView.getText().toString());
        assertNotNull(screen.valueInput.getError());
    }

    private static String[] fees(Stampfee screen, int type, String value) {
        select(screen.typeSpinner, type);
        shadowOf(screen).setCurrentFocus(screen.landValueInput);
        screen.landValueInput.setText(value);
        screen.calculateButton.performClick();
        return new String[] {screen.stampDutyView.getText().toString(), screen.transferFeeView.getText().toString(),
                screen.regFeeView.getText().toString(), screen.totalView.getText().toString()};
    }

    @Test
    public void stampFeeGivesTheFiguresOfEachTransferType() {
        Stampfee screen = Robolectric.buildActivity(Stampfee.class).setup().get();
        // At 100000 the rates work out to: type 0 stamp 5%, transfer 1.5%, registration 1%; type 1
        // 2%, 0, 0.5%; type 2 5%, 1.5%, 0.5%; type 3 2%, 0, 1%; type 4 3%, 0, 1%. The total is
        // always their sum.
        assertEquals("[5000.0, 1500.0, 1000.0, 7500.0]", java.util.Arrays.toString(fees(screen, 0, "100000")));
        assertEquals("[2000.0, 0.0, 500.0, 2500.0]", java.util.Arrays.toString(fees(screen, 1, "100000")));
        assertEquals("[5000.0, 1500.0, 500.0, 7000.0]", java.util.Arrays.toString(fees(screen, 2, "100000")));
        assertEquals("[2000.0, 0.0, 1000.0, 3000.0]", java.util.Arrays.toString(fees(screen, 3, "100000")));
        assertEquals("[3000.0, 0.0, 1000.0, 4000.0]", java.util.Arrays.toString(fees(screen, 4, "100000")));
        // At 3000000000, 2% and 0.5% give 6.0E7 and 1.5E7, in the notation Double.toString uses
        // from 10^7 up; the registration fee shows no cap.
        assertEquals("[6.0E7, 0.0, 1.5E7, 7.5E7]", java.util.Arrays.toString(fees(screen, 1, "3000000000")));
    }

    @Test
    public void stampFeeWithAnEmptyValueMarksTheButton() {
        Stampfee screen = Robolectric.buildActivity(Stampfee.class).setup().get();
        assertNull(screen.calculateButton.getError());
        // An empty value leaves the total at 0 and puts the error on the button, not on the input.
        assertEquals("0", fees(screen, 0, "")[3]);
        assertNotNull(screen.calculateButton.getError());
    }
}
