/*
 * Response event carrying an AccountInfo beside the inherited state and error fields; accountInfo
 * stays null until setAccountInfo, which returns this for chaining.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.melnorex.shootyourdream.com.api.response.account.AccountInfo;

public class AccountInfoResponseEvent extends BaseResponseEvent {
    private AccountInfo accountInfo;

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public AccountInfoResponseEvent setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        return this;
    }
}
