package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.models.BaoDDetailReq;
import com.lorravex.anxinb.models.BaodanDetailRsp;

/**
 * 保单加载监听
 */
public interface PolicyDetailLoadListener {
    /**
     * 当保单加载完毕时
     */
    public void onDetailLoaded(BaoDDetailReq request,
            BaodanDetailRsp response);
}
