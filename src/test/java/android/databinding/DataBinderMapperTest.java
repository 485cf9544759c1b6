package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.shanjiang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Each binding layout's root tag leads to its binding class, which finds every view it holds. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void everyBindingLayoutFillsItsClass() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DataBinderMapper mapper = new DataBinderMapper();
        int layouts = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = mapper.getLayoutId("layout/" + layout.getName() + "_0");
            if (id == 0) {
                continue;
            }
            assertEquals(layout.getInt(null), id);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), id, new FrameLayout(activity), false);
            for (Field f : binding.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())
                        && (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))) {
                    f.setAccessible(true);
                    assertNotNull(layout.getName() + "." + f.getName(), f.get(binding));
                }
            }
            layouts++;
        }
        assertEquals(57, layouts);
        assertEquals("viewModel", DataBindingUtil.convertBrIdToString(com.app.shanjiang.BR.viewModel));
    }
}
