package com.ellafen.demo.api;

/**
 * The client of the consultation calls (consultation/get-room-id), served by the same backend.
 */
public class ApiMdt {

    public static ApiService getInstanceService() {
        return Api.getInstanceService();
    }
}
