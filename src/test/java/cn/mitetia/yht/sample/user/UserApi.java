package cn.mitetia.yht.sample.user;

import cn.mitetia.yht.core.ApiRest;

/** Scanned by InitPackScanServletContextListenerTest, from the package above its own. */
@ApiRest(interface_no = "user", interface_pno = "0", interface_url = "/user", version = 2)
public class UserApi {

	@ApiRest(interface_no = "user.list", interface_pno = "user", interface_url = "/user/list")
	public void list() {
	}

	public void detail() {
	}
}
