/*
 * Lazily created singleton that caches one INetUtil per integer type. Only type 1 is known, and it
 * maps to the Volley-based instance. Any other type returns null and leaves nothing in the cache.
 */
package com.bradatec.pshlaowu.utils.net;

import com.bradatec.pshlaowu.utils.net.impl.volley.INetUtilByVolley;

import java.util.HashMap;
import java.util.Map;

/**
 * 本类: 网络请求工具工厂类
 * <p>
 */
public class NetUtilFactory {
	public static final int DefalueNetUitlType = 1;

	protected static NetUtilFactory Instance;
	protected Map<Integer, INetUtil> map = new HashMap<Integer, INetUtil>();

	protected NetUtilFactory() {

	}

	public static NetUtilFactory getInstance() {
		// The unsynchronized null check is repeated inside the synchronized `creatObj`, so racing
		// threads still create only one instance.
		if (Instance == null) {
			creatObj();
		}
		return Instance;
	}

	protected synchronized static void creatObj() {
		if (Instance == null) {
			Instance = new NetUtilFactory();
		}
	}

	public INetUtil getNetUtil() {
		return getNetUtil(DefalueNetUitlType);
	}

	public INetUtil getNetUtil(int NetUtilType) {
		INetUtil iNetUitl = getNetUtilByMap(NetUtilType);
		if (iNetUitl == null) {
			switch (NetUtilType) {
			case 1:
				iNetUitl = INetUtilByVolley.getInstance();
				// Caches the instance so the next lookup of this type skips the switch.
				map.put(NetUtilType, iNetUitl);
				break;
			default:

				break;
			}

		}
		return iNetUitl;
	}

	protected INetUtil getNetUtilByMap(int NetUtilType) {
		return map.get(NetUtilType);
	}

	protected void colse() {
		// The instance field is cleared too, so the next `getInstance` builds a fresh factory with
		// a new map.
		map.clear();
		map = null;
		Instance = null;
	}

}
