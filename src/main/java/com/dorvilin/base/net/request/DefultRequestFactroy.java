/*
 * Factory interface whose single method supplies an IBaseRequest.
 */
package com.dorvilin.base.net.request;

public interface DefultRequestFactroy {

    public IBaseRequest createRequest();
}
