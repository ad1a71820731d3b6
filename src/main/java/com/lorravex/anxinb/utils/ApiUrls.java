/*
 * Builds the full address of each client API endpoint from three parts: the base address in
 * baseUrl, the fixed prefix "/apic/client/", and a path that buildUrl picks by ApiType. The base
 * address is read once, when the class loads, from the system property "apic.baseUrl", with the
 * given default as fallback. The field is public and not final, so assigning it later changes
 * every URL built after that. buildUrl keeps no other state.
 */
package com.lorravex.anxinb.utils;

public class ApiUrls {
	/**
	 * The prefix added after this value starts with a slash, so a value ending in a slash yields a
	 * double slash, as in base + "//apic/client/user/login".
	 */
	public static String baseUrl = System.getProperty("apic.baseUrl", "https://app.insurance.example");
	
	
    public static String buildUrl(ApiType type) {
        String url;
        // Each call gets a new buffer, so concurrent calls never share partial text.
        StringBuffer sb = new StringBuffer();
        sb.append(baseUrl).append("/apic/client/");
        // A null type throws NullPointerException here, as switching on a null enum does in Java.
        // Example: LOGIN gives base + "/apic/client/user/login".
        switch (type) {
		case LOGIN:// 登录
			url = sb.append("user/login").toString();
			break;
		case GET_SECURITY_CODE://验证码
		    url = sb.append("user/getSecurityCode").toString();
            break;
		case REGISTER://注册
			url = sb.append("user/userRegist").toString();
			break;
		case FIND_PSW://找回密码
            url = sb.append("user/passwordFindback").toString();
            break;
		case UPDATE_PASSWORD://重置、修改密码
            url = sb.append("user/passwordChange").toString();
            break;
		case GET_FUNDS:
		    url = sb.append("user/funds").toString();
            break;
		case POST_YJ:
		    url = sb.append("user/feedback").toString();
		    break;
		case VERSIONCHECK:
		    url = sb.append("user/versionCheck").toString();
		    break;
		case GET_LIPEIBAODAN: // 最近赔案
            url = sb.append("claim/latestClaims").toString();
            break;
		case GET_POLICY_DETAIL:
		    url = sb.append("claim/policyDetail").toString();
		    break;
		case GET_ShowClaimPage:
		    url = sb.append("claim/showClaimPage").toString();
		    break;
		// Car claim endpoints sit under "carclaim/" while the others use "claim/". CAR_BAOAN and
		// REPORTE_SUBMIT both end in "registSubmit" and differ only in that segment. The image
		// upload pair and the image download pair differ the same way.
		case CAR_SELF_CK_UP_DATA:
		    url = sb.append("carclaim/imageUpload").toString();
		    break;
		case REPORTE_REQUEST:
		    url = sb.append("carclaim/sproviderList").toString();
		    break;
		case CAR_BAOAN:
		    url = sb.append("carclaim/registSubmit").toString();
		    break;
		case CAR_DOWN_IMAGEINFO:
		    url = sb.append("carclaim/imageDownLoad").toString();
		    break;
		case REPORTE_SUBMIT:
            url = sb.append("claim/registSubmit").toString();
            break;
        case SELF_CK_UP_DATA://赔案资料上传
            url = sb.append("claim/imageUpload").toString();
            break;
        case SELF_CK_UP_DATA2://赔案资料上传第二步
            url = sb.append("claim/bankUpload").toString();
            break;
		case GET_LIPEIRECORD:
            url = sb.append("claim/myRegists").toString();
            break;
		case DOWN_IMAGEINFO:
            url = sb.append("claim/imageDownLoad").toString();
            break;
		case GET_PolicyList:
            url = sb.append("claim/policyList").toString();
            break;
		case HANG_YAN_DETAIL:
            url = sb.append("claim/delayDetail").toString();
            break;
		case ADVERTISEMENT:
            url = sb.append("product/advertisement").toString();
            break;
		case DAI_QUEREN_GO_PAY:
            url = sb.append("product/getSerialNumber").toString();
            break;
		case CANCEL_ORDER:
		    url = sb.append("user/orderCancel").toString();
            break;
		case GET_Nopayment:
		    url = sb.append("user/nopayments").toString();
            break;
		case SERVICE_PHONENO:
		    url = sb.append("customservice/linktels").toString();
		    break;
		case REPORTE_INVOICESEND:
		    url = sb.append("user/invoiceSend").toString();
		    break;
		case GET_COUNT:
		    url = sb.append("user/getCounts").toString();
		    break;
		case MY_COUPON:
		    url = sb.append("user/myCoupon").toString();
		    break;
		case ASSESSMENT:
		    url = sb.append("claim/evaluationSubmit").toString();
		    break;
		case DAI_SURE:
		    url = sb.append("product/appNeedConfirmList").toString();
		    break;
		case DAI_QUEREN_DETAIL:
		    url = sb.append("product/appDetail").toString();
		    break;
		case DAI_QUEREN_GO:
		    url = sb.append("product/appConfirm").toString();
		    break;
		case GET_RISKS:
		    url = sb.append("product/riskList").toString();
		    break;
		case GET_POLICY_LIST:
		    url = sb.append("claim/myPolicyList").toString();
		    break;
		case GET_MY_LIPEI_LIST:
		    url = sb.append("claim/myClaimList").toString();
		    break;
		case REPORT_INFO_SUBMIT:
		    url = sb.append("claim/reportInfoSubmit").toString();
		    break;
		case UPDATE_USER_INFO:
		    sb.append("user/updateUserInfo");
		// Every other type has a case of its own above; default only finishes UPDATE_USER_INFO.
		default:
			// A constant with no case above lands here and gets only base plus "/apic/client/",
			// with no path.
			url = sb.toString();
			break;
		}
		return url;
	}
}
