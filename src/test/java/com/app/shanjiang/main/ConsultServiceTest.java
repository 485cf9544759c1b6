package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;

import com.app.shanjiang.bean.ConsultSourceBean;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The customer-service chat opens on the Qiyu stand-in with the shop routing of the source bean. */
@RunWith(RobolectricTestRunner.class)
public class ConsultServiceTest {

    @Test
    public void opensServiceChatWithRouting() {
        ConsultSourceBean bean = new ConsultSourceBean();
        bean.setShopId("shop7");
        bean.setGroupId(3);
        MainApp.consultService(MainApp.getAppInstance(), "shanjiang://detail/goods?id=503", "客服", null, bean);
        List<ConsultSource> requests = Unicorn.getRequests();
        ConsultSource source = requests.get(requests.size() - 1);
        assertEquals("客服", source.title);
        assertEquals("shop7", source.shopId);
        assertEquals(3, source.groupId);
    }
}
