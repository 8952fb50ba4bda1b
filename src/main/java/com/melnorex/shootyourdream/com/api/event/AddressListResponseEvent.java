/*
 * Response event carrying a list of AddressInformation beside the inherited state and error
 * fields. The list is held as given and is null until setAddressInformation is called.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.melnorex.shootyourdream.com.api.response.address.AddressInformation;

import java.util.List;

public class AddressListResponseEvent extends BaseResponseEvent {
    private List<AddressInformation> addressInformationList;

    public List<AddressInformation> getAddressInformation() {
        return addressInformationList;
    }

    public AddressListResponseEvent setAddressInformation(List<AddressInformation> addressInformation) {
        this.addressInformationList = addressInformation;
        return this;
    }
}
