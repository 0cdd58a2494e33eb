package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;

/**
 * A cloud storage service bought for a device (an idle one can be moved to another device).
 */
public class CloudServiceInfo implements Serializable {
}
