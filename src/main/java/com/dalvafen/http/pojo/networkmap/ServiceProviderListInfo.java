package com.dalvafen.http.pojo.networkmap;

import java.util.List;

/**
 * The service map's answer to a provider search: ack "200" on success, and the providers found in
 * data.
 */
public class ServiceProviderListInfo {

    private String ack;
    private List<ServiceProviderInfo> data;

    public String getAck() {
        return ack;
    }

    public List<ServiceProviderInfo> getData() {
        return data;
    }
}
