package com.ixdenex.oil.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import static com.ixdenex.oil.stub.StubServer.*;

/**
 * Stand-in backend, written from the app's callers: account (login, register with random code +
 * signed SMS request, passwords, phone change), Mine tab (user info, company, team contacts,
 * entrust), regions for /hhapp/getCitys and file uploads.
 */
final class AccountApi {

    private static final SecureRandom RND = new SecureRandom();

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.route("/hhapp/login", r -> {
            JsonObject u = s.userByMobile(r.get("mobileNum"));
            if (u == null || !str(u, "passWord").equals(r.get("password"))) {
                throw new Fail("1002", "手机号或密码错误");
            }
            JsonObject info = s.userInfo(u);
            return ok("msg", "登录成功", "userInfo", info, "userinfo", info);
        });
        s.route("/validate/randomCode", r -> {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 8; i++) b.append("abcdefghijkmnpqrstuvwxyz23456789".charAt(RND.nextInt(32)));
            s.randomCodes.add(b.toString());
            return ok("data", b.toString());
        });
        s.route("/validate/sendShortText", r -> {
            String mobile = r.get("mobileNum"), random = r.get("randomCode");
            if (!s.randomCodes.contains(random)
                    || !hmacMd5(random, "randomCode" + random + "mobileNum" + mobile).equals(r.get("signature"))) {
                throw new Fail("1004", "签名校验失败");
            }
            if (!mobile.matches("1\\d{10}")) throw new Fail("1002", "手机号格式不正确");
            String code = String.format("%06d", RND.nextInt(1000000));
            s.smsCodes.put(mobile, code);
            System.out.println("[SMS] " + mobile + " 验证码 " + code);
            return ok("msg", "验证码已发送");
        });
        s.route("/hhapp/register", r -> {
            String mobile = r.get("mobileNum");
            if (!mobile.matches("1[34578]\\d{9}")) throw new Fail("1002", "手机号格式不正确");
            if (r.get("passWord").length() < 6) throw new Fail("1002", "密码不能少于6位");
            if (s.userByMobile(mobile) != null) throw new Fail("1003", "该手机号已注册");
            checkSms(s, mobile, r.get("mobileCheckNum"));
            JsonObject u = new JsonObject();
            u.addProperty("userName", r.get("userName"));
            u.addProperty("passWord", r.get("passWord"));
            u.addProperty("mobileNum", mobile);
            u.addProperty("userLevel", "1");
            s.users.add(s.newUser(u));
            return ok("msg", "注册成功");
        });
        s.route("/hhapp/updtpsw", r -> {
            JsonObject u = s.userByMobile(r.get("mobileNum"));
            if (u == null) throw new Fail("1002", "该手机号未注册");
            if (r.get("passWord").length() < 6) throw new Fail("1002", "密码不能少于6位");
            checkSms(s, r.get("mobileNum"), r.get("mobileCheckNum"));
            u.addProperty("passWord", r.get("passWord"));
            return ok("msg", "密码已重置");
        });
        s.route("/hhapp/updtloginpsw", r -> {
            JsonObject u = r.user();
            if (!str(u, "passWord").equals(r.get("passWord"))) throw new Fail("1002", "原密码错误");
            if (r.get("newpassWord").length() < 6) throw new Fail("1002", "新密码不能少于6位");
            u.addProperty("passWord", r.get("newpassWord"));
            return ok("msg", "密码修改成功");
        });
        s.route("/hhapp/updtusername", r -> {
            JsonObject u = r.user();
            String mobile = r.get("newmobile");
            if (!str(u, "passWord").equals(r.get("passWord"))) throw new Fail("1002", "密码错误");
            if (!mobile.matches("1\\d{10}")) throw new Fail("1002", "手机号格式不正确");
            JsonObject other = s.userByMobile(mobile);
            if (other != null && other != u) throw new Fail("1003", "该手机号已注册");
            checkSms(s, mobile, r.get("mobileCheckNum"));
            u.addProperty("mobileNum", mobile);
            return ok("msg", "手机号已更换");
        });
        s.route("/hhapp/loginOut", r -> {
            r.user().addProperty("createUser", newToken());
            return ok("msg", "已退出登录");
        });
        s.route("/hhapp/showUser", r -> {
            JsonObject u = r.user(), info = s.userInfo(u);
            return ok("userinfo", info, "userInfo", info, "headAttachment", s.filePath(str(u, "headAttId")));
        });
        s.route("/hhapp/upgradeUser", r -> {
            r.user();
            return ok("msg", "请前往Web端执行升级操作");
        });
        s.route("/hhapp/updtCompanys", r -> {
            JsonObject u = r.user(), c = u.getAsJsonObject("company");
            if (r.get("compname").isEmpty()) throw new Fail("1002", "请输入公司名称");
            String[][] map = {{"companyName", "compname"}, {"companyAddr", "compaddr"}, {"companyTel", "comptel"},
                    {"companyFax", "comptax"}, {"email", "compemail"}, {"linkman1Name", "linkname"},
                    {"linkman1Mobile", "linkmobile"}};
            for (String[] m : map) c.addProperty(m[0], r.get(m[1]));
            u.addProperty("companyName", r.get("compname"));
            return ok("msg", "提交成功");
        });
        s.route("/hhapp/myTeam", r -> ok("pdCompany", r.user().getAsJsonObject("company").deepCopy()));
        s.route("/hhapp/mmemberAdd", r -> {
            JsonObject c = r.user().getAsJsonObject("company");
            for (int i = 1; i <= 3; i++) {
                c.addProperty("linkman" + i + "Name", r.get("linkmanName" + i));
                c.addProperty("linkman" + i + "Mobile", r.get("linkmanMobile" + i));
            }
            return ok("msg", "提交成功");
        });
        s.route("/hhapp/memberAdd", r -> {
            JsonObject c = r.user().getAsJsonObject("company");
            if (r.get("linkmanName").isEmpty() || r.get("linkmanMobile").isEmpty()) {
                throw new Fail("1002", "请输入联系人姓名和手机号");
            }
            for (int i = 1; i <= 3; i++) {
                if (str(c, "linkman" + i + "Name").isEmpty() && str(c, "linkman" + i + "Mobile").isEmpty()) {
                    c.addProperty("linkman" + i + "Name", r.get("linkmanName"));
                    c.addProperty("linkman" + i + "Mobile", r.get("linkmanMobile"));
                    return ok("msg", "添加成功");
                }
            }
            throw new Fail("1002", "团队联系人已满");
        });
        s.route("/hhapp/quickadd", r -> {
            if (r.get("mobileNum").isEmpty() || r.get("clientInfo").isEmpty()) {
                throw new Fail("1002", "请输入手机号和委托内容");
            }
            JsonObject o = new JsonObject();
            take(o, r, "mobileNum clientInfo");
            o.addProperty("createDate", now());
            s.entrusts.add(o);
            return ok("msg", "委托已提交");
        });
        s.route("/hhapp/getCitys", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : s.regions) if (str(o, "pid").equals(r.get("regionId"))) list.add(o);
            return ok("trendRegionList", list);
        });
        s.route("/hhapp/uploadLogisticsFile", r -> {
            String id = s.storeFile(bytes(r), "type" + r.get("type"));
            return ok("msg", "上传成功", "fileId", id, "filepath", s.filePath(id));
        });
        s.route("/hhapp/uploadUserHeader", r -> {
            JsonObject u = r.user();
            String id = s.storeFile(bytes(r), "head");
            u.addProperty("headAttId", id);
            return ok("msg", "头像上传成功", "fileId", id, "filepath", s.filePath(id));
        });
    }

    /** The uploaded file: Base64 text in "bytes" (raw text kept if it is not Base64). */
    private static byte[] bytes(Req r) {
        String b = r.get("bytes");
        if (b.isEmpty()) throw new Fail("1002", "文件为空");
        try {
            return Base64.getMimeDecoder().decode(b);
        } catch (IllegalArgumentException e) {
            return b.getBytes(StandardCharsets.ISO_8859_1);
        }
    }

    /** Checks and uses up the SMS code sent to the number. */
    private static void checkSms(StubServer s, String mobile, String code) {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(mobile))) throw new Fail("1004", "验证码错误");
        s.smsCodes.remove(mobile);
    }

    /** The app's signature: HMAC-MD5 keyed with the random code, lowercase hex. */
    static String hmacMd5(String key, String text) {
        if (key.isEmpty()) return "";
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            StringBuilder b = new StringBuilder();
            for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
