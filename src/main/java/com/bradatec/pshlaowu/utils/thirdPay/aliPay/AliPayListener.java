package com.bradatec.pshlaowu.utils.thirdPay.aliPay;

/**
 * Callback with the final Alipay outcome.
 */
public interface AliPayListener {

	public abstract void onAliPay(boolean isSucess);

}
