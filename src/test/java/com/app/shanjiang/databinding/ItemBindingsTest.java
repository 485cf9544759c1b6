/*
 * Inflates two data-bound layouts with DataBindingUtil, feeds them beans that fastjson parses from
 * JSON, and checks the texts and visibility the bindings produce. skillRow attaches each skill row
 * to a shared LinearLayout and marks the bean as shown on the user's own page. It then runs the
 * pending bindings at once, so the assertions can read the views without waiting for a frame.
 */
package com.app.shanjiang.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.SkillOfferBean;
import com.app.shanjiang.shanyue.model.UserDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rows inflated through DataBindingUtil show the beans bound to them. */
@RunWith(RobolectricTestRunner.class)
public class ItemBindingsTest {

    private ItemSkillBinding skillRow(LinearLayout parent, String json) {
        // attachToRoot is true, so each call adds one child to parent; the test counts three
        // children at the end.
        ItemSkillBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_skill, parent, true);
        SkillOfferBean skill = JSON.parseObject(json, SkillOfferBean.class);
        skill.setMainPageSkill(true);
        row.setModel(skill);
        // Bindings are otherwise deferred, so without this call the texts may not be set yet when
        // they are read.
        row.executePendingBindings();
        return row;
    }

    @Test
    public void skillRowsOnTheOwnPage() {
        LinearLayout skills = new LinearLayout(Robolectric.setupActivity(Activity.class));
        ItemSkillBinding passed = skillRow(skills, "{skillName:'英雄联盟',price:'100',status:'2',statusName:'已通过',"
                + "durations:[{unit:'局'},{unit:'小时',selected:true}]}");
        assertEquals("英雄联盟", passed.skillNameTv.getText().toString());
        // The price unit comes from the duration marked selected, not from the first one: price
        // 100 with 小时 selected gives ¥100/小时.
        assertEquals("¥100/小时", passed.priceTv.getText().toString());
        assertEquals("已通过", passed.skillStatusTv.getText().toString());
        assertEquals("修改", passed.updateTv.getText().toString());
        // The edit button carries the bound bean as its tag.
        assertEquals(passed.getModel(), passed.updateTv.getTag());

        ItemSkillBinding applying = skillRow(skills, "{skillName:'陪聊',price:'30',status:'1'}");
        // Status 1 hides the edit button. Status 0 shows that button as the apply action and hides
        // the price, which that JSON leaves out.
        assertEquals(View.GONE, applying.updateTv.getVisibility());
        ItemSkillBinding none = skillRow(skills, "{skillName:'唱歌',status:'0'}");
        assertEquals("申请", none.updateTv.getText().toString());
        assertEquals(View.GONE, none.priceTv.getVisibility());
        assertEquals(3, skills.getChildCount());
    }

    @Test
    public void userInfoFollowsItsBean() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ItemCommonUserinfoBinding info = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_common_userinfo, null, false);
        UserDetailBean user = JSON.parseObject("{nickName:'小鱼',height:'165cm',weight:'48kg',followVisible:true}", UserDetailBean.class);
        info.setUserDetailBean(user);
        info.executePendingBindings();
        assertEquals("165cm/48kg", info.height.getText().toString());
        assertEquals("关注", info.followBtn.getText().toString());

        // The same bean is changed after binding, so the checks below pass only if its setters
        // notify the binding.
        user.setFollow(true);
        user.setNickName("小鱼儿");
        info.executePendingBindings();
        assertEquals("已关注", info.followBtn.getText().toString());
        assertEquals("小鱼儿", info.name.getText().toString());
    }
}
