package com.rendanor.zeromessenger.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import com.rendanor.zeromessenger.R;
import fragment.arguments.bundle.builder.ArgumentReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A confirmation sheet (burn Zero = 123, turn off codes = 124, contact limit = 2212) answers with its request id. */
@RunWith(RobolectricTestRunner.class)
public class DynamicBottomSheetDialogFragmentTest {

    public static class Host extends AppCompatActivity implements DynamicBottomSheetDialogFragment.ActionListener {
        final List<String> answers = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onConfirm(int position) {
            answers.add("confirm " + position);
        }

        @Override
        public void onCancel(int position) {
            answers.add("cancel " + position);
        }
    }

    private static DynamicBottomSheetDialogFragment show(Host host, int requestId) {
        ArgumentReader args = new ArgumentReader();
        args.put("<Arg-title>", "Burn Zero");
        args.put("<Arg-confirmationButtonText>", "Burn Zero");
        args.put("<Arg-cancelButtonText>", "Cancel");
        args.put("<Arg-confirmationButtonBackground>", R.drawable.rounded_button_red_selector);
        args.put("<Arg-requestId>", requestId);
        DynamicBottomSheetDialogFragment sheet = new DynamicBottomSheetDialogFragment();
        sheet.setArguments(args.build());
        sheet.show(host.getSupportFragmentManager(), "sheet-" + requestId);
        host.getSupportFragmentManager().executePendingTransactions();
        // the sheet's views are attached (as on screen), so the click's posted re-enable reaches the main looper
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void confirmAnswersWithTheRequestId() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        show(host, 123).getDialog().findViewById(R.id.confirm_button).performClick();
        // ButterKnife's debounced clicks are enabled again by a posted task: let it run for the tests after this one
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("confirm 123"), host.answers);
    }
}
