package com.talnelin.network.common.api.bean;

/**
 * Failed-upload counts per scan type (sys/home/failStatic); an absent type stays null.
 */
public class PushFailResponseEntity {
    public HomeErrorCornerBean arrivePushFail;
    public HomeErrorCornerBean deliveryPushFail;
    public HomeErrorCornerBean arriveDeliveryPushFail;
    public HomeErrorCornerBean courierinPushFail;
    public HomeErrorCornerBean signPushFail;
    public HomeErrorCornerBean assignPushFail;
    public HomeErrorCornerBean omissionFail;
}
