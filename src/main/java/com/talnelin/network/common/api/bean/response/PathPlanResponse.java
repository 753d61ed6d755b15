/*
 * Route plan response: total duration and distance plus the planned stops.
 */
package com.talnelin.network.common.api.bean.response;

import java.util.List;

public class PathPlanResponse {
    public int duration;
    public int distance;
    public List<PathPlanResponseBean> list;
}
