package com.bradatec.pshlaowu.utils.thirdPay.aliPay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bradatec.pshlaowu.R;

/**
 * Builds an Alipay order string, runs PayTask off the UI thread and passes the result through
 * PayResult back to aliPayListener.
 */
public class AlipayUtils  implements AliPayListener {
	private Activity context;
	private PayResult payResult;
	protected AliPayListener aliPayListener;
	private AlipayUtils(Activity context) {
		this.context = context;
		payResult = new PayResult(context);
		// PayResult reports back through onAliPay on this object, which forwards to the outer
		// listener.
		payResult.setAliPayListener(this);
	}

	// 获取支付宝版本号和 sdk 版本
	public void getSDKVersion(Activity context) {
		PayTask payTask = new PayTask(context);
		String version = payTask.getVersion();
		Toast.makeText(context, version, Toast.LENGTH_SHORT).show();
	}
	
	public void setAliPayListener(AliPayListener aliPayListener){
		this.aliPayListener = aliPayListener;
	}

	/**
	 * A new instance for each call; the listener must be set on the same object goPay is called
	 * on.
	 */
	public static AlipayUtils getObject(Activity context) {
		return new AlipayUtils(context);
	}
	
	/**
	 * privateKey is placed into the sign field as it is, with no signing step, so callers must
	 * pass a signature already made over the same order string.
	 */
	public void goPay(String orderNo,String price,String subject,String partner,String privateKey,String seller) {

		// orderNo, price and subject are not checked; empty values still go into the order string.
		if (TextUtils.isEmpty(partner) || TextUtils.isEmpty(privateKey)
				|| TextUtils.isEmpty(seller)) {

			Toast.makeText(context, "缺少订单信息", Toast.LENGTH_LONG).show();
			return;
		}

		// 订单
		String orderInfo = getOrderInfo(subject, context.getString(R.string.app_name) + "APP支付", price, orderNo,partner,seller);

		String sign = privateKey;

		// 完整的符合支付宝参数规范的订单信息
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();

		// PayTask.pay blocks until the user finishes paying, so it runs on a worker thread; the
		// result string reaches PayResult's handler with what = 1.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(context);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo, true);

				Message msg = new Message();
				msg.what = 1;
				msg.obj = result;
				payResult.mHandler.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	
	public void goPay(final Entity_Order_PInfo entityOrderPInfo) {

		if (entityOrderPInfo != null) {
			// Requires partner, sign and seller_id; otherwise it shows a warning dialog and
			// returns without calling the listener. A null entityOrderPInfo is ignored silently.
			if (TextUtils.isEmpty(entityOrderPInfo.getPartner())
					|| TextUtils.isEmpty(entityOrderPInfo.getSign())
					|| TextUtils.isEmpty(entityOrderPInfo.getSeller_id())) {

				// 报警提示异常
				new AlertDialog.Builder(context).setTitle("警告")
						.setMessage("需要配置PARTNER || SELLER")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialoginterface,
									int i) {

							}
						}).show();
				return;
			} else {

				// 订单
				String orderInfo = getOrderInfo(entityOrderPInfo);

				// The signature comes from the order entity, so it has to match the string that
				// getOrderInfo builds from the same fields.
				String sign = entityOrderPInfo.getSign();

				// 完整的符合支付宝参数规范的订单信息
				final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
						+ getSignType();

				Runnable payRunnable = new Runnable() {

					@Override
					public void run() {
						// 构造PayTask 对象
						PayTask alipay = new PayTask(context);
						// 调用支付接口，获取支付结果
						String result = alipay.pay(payInfo, true);

						Message msg = new Message();
						msg.what = 1;
						msg.obj = result;
						payResult.mHandler.sendMessage(msg);
					}
				};

				// 必须异步调用
				Thread payThread = new Thread(payRunnable);
				payThread.start();

			}

		}

	}

	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	public static String getOrderInfo(Entity_Order_PInfo entityOrderPInfo) {

		// 参数编码字符集
		String orderInfo = "_input_charset=\""
				+ entityOrderPInfo.get_input_charset() + "\"";

		// 商品详情
		orderInfo += "&body=\"" + entityOrderPInfo.getBody() + "\"";

		// 未付款交易的超时时间
		orderInfo += "&it_b_pay=\"" + entityOrderPInfo.getIt_b_pay() + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=\"" + entityOrderPInfo.getNotify_url()
				+ "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=\"" + entityOrderPInfo.getOut_trade_no()
				+ "\"";

		// 签约合作者身份ID
		orderInfo += "&partner=\"" + entityOrderPInfo.getPartner() + "\"";

		// 1【商品购买】 、2【服务购买】
		orderInfo += "&payment_type=\"" + entityOrderPInfo.getPayment_type()
				+ "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=\"" + entityOrderPInfo.getSeller_id() + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"" + entityOrderPInfo.getService() + "\"";

		// 商品名称
		orderInfo += "&subject=\"" + entityOrderPInfo.getSubject() + "\"";

		// 商品金额
		orderInfo += "&total_fee=\"" + entityOrderPInfo.getTotal_fee() + "\"";

		return orderInfo;
	}

	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	public static String getOrderInfo(String subject, String body, String price,String orderNo,String partner,String sellerId) {
		

		// 参数编码字符集
		String orderInfo = "_input_charset=\"utf-8\"";

		// 商品详情
		orderInfo += "&body=\"" + body + "\"";

		// 未付款交易的超时时间
		orderInfo += "&it_b_pay=\"30m\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=\"http://pay.example/Mobile/Order/notify\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=\"" + orderNo + "\"";

		// 签约合作者身份ID
		orderInfo += "&partner=\"" + partner + "\"";

		// 1【商品购买】 、2【服务购买】
		orderInfo += "&payment_type=\"1\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=\"" + sellerId + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 商品名称
		orderInfo += "&subject=\"" + subject + "\"";

		// 商品金额
		orderInfo += "&total_fee=\"" + price + "\"";

		return orderInfo;
	}

	/**
	 * Always returns an empty string.
	 */
	public static String getOutTradeNo() {
		return "";
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	public static String sign(String content, String privateKey) {
		return SignUtils.sign(content, privateKey);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	public static String getSignType() {
		return "sign_type=\"RSA\"";
	}

	
	/**
	 * A null listener means the result is dropped.
	 */
	public void onAliPay(boolean isSucess){
		if(aliPayListener!=null){
			aliPayListener.onAliPay(isSucess);
		}
	}

}
