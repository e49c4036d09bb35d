/*
 * Wraps a list of ServiceConfigEntity entries, each pairing an int hostId with a url string.
 */
package com.obbetia.nirvana.data.net.entity.response;

import java.util.List;

public class ServerInterfaceEntity {

    private List<ServiceConfigEntity> serviceConfigList;

    public List<ServiceConfigEntity> getServiceConfigList() {
        return serviceConfigList;
    }

    public void setServiceConfigList(List<ServiceConfigEntity> serviceConfigList) {
        this.serviceConfigList = serviceConfigList;
    }

    /**
     * A non-static inner class, so outside code needs an enclosing ServerInterfaceEntity to create
     * one with new. hostId reads 0 when it is never set.
     */
    public class ServiceConfigEntity {
        private int hostId;
        private String url;

        public int getHostId() {
            return hostId;
        }

        public String getUrl() {
            return url;
        }

        public void setHostId(int hostId) {
            this.hostId = hostId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
