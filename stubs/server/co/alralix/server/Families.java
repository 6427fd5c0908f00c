// Stands in for the server's accounts, families, dictionaries, invitations and app versions (part of AppServer).
package co.alralix.server;

import com.hyphenate.chat.EMAdmin;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static co.alralix.server.AppServer.obj;
import static co.alralix.server.AppServer.refuse;

final class Families {

    static final class User {
        final String clientId;
        final String mobile;
        /** The current family first. */
        final List<Family> families = new ArrayList<>();
        final Set<String> verifiedFamilies = new HashSet<>();
        String iCode = "";

        User(String clientId, String mobile) {
            this.clientId = clientId;
            this.mobile = mobile;
        }

        String nickname() {
            return "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        }
    }

    static final class Member {
        final User user;
        final String roleId;
        boolean host;
        final LocalDate since = LocalDate.now();

        Member(User user, String roleId, boolean host) {
            this.user = user;
            this.roleId = roleId;
            this.host = host;
        }
    }

    static final class Family {
        final String id;
        final String no;
        final String province;
        final String city;
        final Map<String, Member> members = new LinkedHashMap<>();

        Family(String id, String no, String province, String city) {
            this.id = id;
            this.no = no;
            this.province = province;
            this.city = city;
        }

        Member member(User u) {
            return members.get(u.clientId);
        }

        Member host() {
            for (Member m : members.values()) if (m.host) return m;
            throw new IllegalStateException("family without host " + id);
        }

        List<User> usersWithRole(String roleId) {
            List<User> out = new ArrayList<>();
            for (Member m : members.values()) if (m.roleId.equals(roleId)) out.add(m.user);
            return out;
        }
    }

    private static final class Invite {
        final String code;
        final Family family;
        final User inviter;

        Invite(String code, Family family, User inviter) {
            this.code = code;
            this.family = family;
            this.inviter = inviter;
        }
    }

    /** Role dictionary: id, name, type (P parent, C child, O not a family user). */
    static final String[][] ROLES = {
            {"1", "爸爸", "P"}, {"2", "妈妈", "P"}, {"3", "爷爷", "P"}, {"4", "奶奶", "P"}, {"5", "外公", "P"},
            {"6", "外婆", "P"}, {"7", "大宝", "C"}, {"8", "二宝", "C"}, {"9", "三宝", "C"}, {"10", "老师", "O"},
            {"11", "阿姨", "O"}};

    private static final String[][] CITIES = {
            {"110000", "北京市", "110100", "北京市"},
            {"310000", "上海市", "310100", "上海市"},
            {"440000", "广东省", "440100", "广州市", "440300", "深圳市", "440400", "珠海市"},
            {"330000", "浙江省", "330100", "杭州市", "330200", "宁波市"},
            {"320000", "江苏省", "320100", "南京市", "320500", "苏州市"},
            {"510000", "四川省", "510100", "成都市", "510700", "绵阳市"}};

    private static final String[][] FAST_TAGS = {
            {"STUDY", "学习", "检查作业", "练字", "背单词", "阅读打卡"},
            {"HOME", "家务", "买菜", "做饭", "打扫卫生", "倒垃圾"},
            {"OUT", "出行", "接孩子", "送孩子", "家长会", "体检"}};

    private static final SecureRandom RANDOM = new SecureRandom();

    private final AppServer server;
    private int nextId = 1000;
    private final Map<String, User> users = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Family> byId = new LinkedHashMap<>();
    private final Map<String, Family> byNo = new HashMap<>();
    private final Map<String, Invite> invites = new HashMap<>();
    private int latestCode = 1;
    private String latestName = "1.0.0";
    private byte[] apk;

    Families(AppServer server) {
        this.server = server;
    }

    String nextId() {
        return String.valueOf(++nextId);
    }

    /** The user's IM account: username "xiao_" + clientId, password the clientId. */
    private void onUserCreated(User u) {
        System.out.println("[user] " + u.mobile + " clientId " + u.clientId);
        EMAdmin.registerUser("xiao_" + u.clientId, u.clientId);
    }

    /** The family's IM group holds its members' IM accounts. */
    private void onFamilyMembersChanged(Family f) {
        System.out.println("[family] " + f.no + " members " + f.members.keySet());
        List<String> usernames = new ArrayList<>();
        for (Member m : f.members.values()) usernames.add("xiao_" + m.user.clientId);
        EMAdmin.syncGroup("family" + f.id, "家庭群", usernames);
    }

    static String[] role(String roleId) {
        for (String[] r : ROLES) if (r[0].equals(roleId)) return r;
        return null;
    }

    static String roleName(String roleId) {
        String[] r = role(roleId);
        return r == null ? "" : r[1];
    }

    /** A RoleData as the app reads it. */
    static Map<String, Object> roleJson(AppServer.Req r, String roleId, boolean mentioned) {
        String[] role = role(roleId);
        return obj("roleId", roleId, "roleName", role == null ? "" : role[1],
                "imgUrl", r.url("img/role/" + roleId + ".png"), "roleType", role == null ? "" : role[2],
                "isSelect", false, "isMentionPeople", mentioned);
    }

    private Map<String, Object> familyJson(AppServer.Req r, Family f, Member m) {
        return obj("familyId", f.id, "familyNo", f.no, "roleId", m.roleId, "role", roleName(m.roleId),
                "roleimg", r.url("img/role/" + m.roleId + ".png"), "ishost", m.host,
                "familyNick", m.user.nickname(), "roleType", role(m.roleId)[2]);
    }

    private String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String code(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }

    /** Checks the role id and that no member of the family holds it yet. */
    private String freeRole(Family f, String roleId) {
        if (role(roleId) == null) throw refuse("100012", "角色不存在");
        if (!f.usersWithRole(roleId).isEmpty()) throw refuse("100013", "该角色已被占用，请选择其他角色");
        return roleId;
    }

    private void join(Family f, User u, String roleId, boolean host) {
        if (f.member(u) != null) throw refuse("100014", "你已经是该家庭的成员");
        f.members.put(u.clientId, new Member(u, freeRole(f, roleId), host));
        u.families.add(0, f);
        onFamilyMembersChanged(f);
    }

    /** Takes the user out of the family; a leaving host hands hosting to the longest-standing member, an empty family is gone. */
    private void leave(Family f, User u) {
        Member m = f.members.remove(u.clientId);
        u.families.remove(f);
        if (f.members.isEmpty()) {
            byId.remove(f.id);
            byNo.remove(f.no);
        } else if (m.host) {
            f.members.values().iterator().next().host = true;
        }
        onFamilyMembersChanged(f);
    }

    private Family familyById(String id) {
        Family f = byId.get(id);
        if (f == null) throw refuse("100015", "家庭不存在");
        return f;
    }

    void setLatestVersion(int versionCode, String versionName) {
        latestCode = versionCode;
        latestName = versionName;
        // The update package here is only a short UTF-8 text line naming the version, not an
        // Android package. It is still served under the package MIME type, and version/check
        // publishes its MD5.
        apk = ("update package " + versionName + " (" + versionCode + ")\n").getBytes(StandardCharsets.UTF_8);
    }

    /** Files this server hosts: role avatars, the update package and the invitation page. */
    byte[] file(String path, HttpExchange ex) throws IOException {
        if (path.startsWith("img/role/") && path.endsWith(".png")) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            // Role avatars are not stored images. Each one is drawn as a 96×96 filled circle, and
            // its colour comes from the path's hash, so every role id gets a stable but arbitrary
            // colour.
            int rgb = 0xff000000 | ((path.hashCode() & 0x7f7f7f) + 0x404040);
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < 96; y++) {
                for (int x = 0; x < 96; x++) if ((x - 48) * (x - 48) + (y - 48) * (y - 48) < 48 * 48) img.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
        if (apk != null && path.equals("download/app-" + latestCode + ".apk")) {
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            return apk;
        }
        Invite inv = path.startsWith("share/") ? invites.get(path.substring(6)) : null;
        if (inv != null) {
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            String what = inv.family == null ? "一起来安排家庭的课表和日程" : "邀请你加入家庭（家庭号 " + inv.family.no + "）";
            return ("<html><body><h3>" + inv.inviter.nickname() + what + "</h3><p>邀请码：" + inv.code
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    void register() {
        server.route("login/code", false, r -> {
            String mobile = r.required("mobile");
            if (!mobile.matches("1\\d{10}")) throw refuse("100003", "请输入正确的手机号");
            if (!r.s("sn").equalsIgnoreCase(md5((mobile + r.s("ts") + r.deviceId).getBytes(StandardCharsets.UTF_8)))) {
                throw refuse("100004", "请求签名不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            smsCodes.put(mobile, code);
            // No text message leaves this stub. The six-digit code is only written to standard
            // output, and login/do must be given exactly that code.
            System.out.println("[sms] " + mobile + " " + code);
            return "";
        });
        server.route("login/do", false, r -> {
            String mobile = r.required("mobile");
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(r.s("code"))) throw refuse("100002", "验证码错误");
            smsCodes.remove(mobile);
            User u = users.get(mobile);
            if (u == null) {
                u = new User("6" + nextId(), mobile);
                users.put(mobile, u);
                onUserCreated(u);
            }
            if (invites.containsKey(r.s("iCode"))) u.iCode = r.s("iCode");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u);
            return obj("token", token);
        });
        server.route("auth/logout", false, r -> {
            tokens.remove(r.token);
            return "";
        });
        server.route("my/info", true, r -> {
            List<Object> fams = new ArrayList<>();
            for (Family f : r.user.families) fams.add(familyJson(r, f, f.member(r.user)));
            return obj("clientId", r.user.clientId, "mobile", r.user.mobile, "nickname", r.user.nickname(),
                    "families", fams);
        });
        server.route("family/dict/role", false, r -> {
            List<Object> out = new ArrayList<>();
            for (String[] role : ROLES) out.add(roleJson(r, role[0], false));
            return out;
        });
        server.route("family/dict/city", false, r -> {
            List<Object> out = new ArrayList<>();
            for (String[] p : CITIES) {
                List<Object> cities = new ArrayList<>();
                for (int i = 2; i < p.length; i += 2) cities.add(obj("code", p[i], "name", p[i + 1]));
                out.add(obj("name", p[1], "code", p[0], "children", cities));
            }
            return out;
        });
        server.route("task/dict/fastTags", false, r -> {
            List<Object> out = new ArrayList<>();
            for (String[] t : FAST_TAGS) {
                out.add(obj("code", t[0], "name", t[1], "childs", java.util.Arrays.asList(t).subList(2, t.length)));
            }
            return out;
        });
        server.route("family/new", true, r -> {
            String province = r.required("province");
            String city = r.required("city");
            String no;
            do no = code(6, "0123456789"); while (no.startsWith("0") || byNo.containsKey(no));
            Family f = new Family(nextId(), no, province, city);
            join(f, r.user, r.required("roleId"), true);
            byId.put(f.id, f);
            byNo.put(no, f);
            return "";
        });
        server.route("family/available/role", true, r -> {
            Family f = familyById(r.required("familyId"));
            List<Object> out = new ArrayList<>();
            for (String[] role : ROLES) if (f.usersWithRole(role[0]).isEmpty()) out.add(roleJson(r, role[0], false));
            return out;
        });
        server.route("family/query/host", true, r -> {
            Family f = byNo.get(r.s("familyNo"));
            if (f == null) throw refuse("100016", "家庭号不存在");
            return familyJson(r, f, f.host());
        });
        server.route("family/verify/mobile", true, r -> {
            Family f = familyById(r.required("familyId"));
            String mobile = f.host().user.mobile;
            if (!r.s("mobileNo").equals(mobile.substring(mobile.length() - 4))) {
                throw refuse("100017", "手机号后四位不正确");
            }
            r.user.verifiedFamilies.add(f.id);
            return "";
        });
        server.route("family/join/invoke", true, r -> {
            Family f = familyById(r.required("familyId"));
            if (!r.user.verifiedFamilies.contains(f.id)) throw refuse("100018", "请先验证家长手机号");
            Family left = r.user.families.isEmpty() ? null : r.user.families.get(0);
            join(f, r.user, r.required("roleId"), false);
            if (left != null) leave(left, r.user);
            return "";
        });
        server.route("family/join/invited", true, r -> {
            Invite inv = invites.get(r.s("iCode"));
            if (inv == null || inv.family == null || !inv.family.id.equals(r.s("familyId"))) {
                throw refuse("100019", "邀请码无效");
            }
            join(inv.family, r.user, r.required("roleId"), false);
            return "";
        });
        server.route("family/member/list", true, r -> {
            Family f = r.family();
            List<Object> out = new ArrayList<>();
            for (Member m : f.members.values()) {
                out.add(obj("clientId", m.user.clientId, "roleId", m.roleId, "role", roleName(m.roleId),
                        "roleimg", r.url("img/role/" + m.roleId + ".png"), "familyNick", m.user.nickname(),
                        "ishost", m.host, "mobileNo", m.user.mobile, "createOn", m.since.toString()));
            }
            return out;
        });
        server.route("invite/code", true, r -> {
            boolean family = r.s("inviteType").equals("F");
            Family f = family ? r.family() : null;
            Invite inv = null;
            for (Invite i : invites.values()) if (i.inviter == r.user && i.family == f) inv = i;
            if (inv == null) {
                String c;
                do c = code(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"); while (invites.containsKey(c));
                inv = new Invite(c, f, r.user);
                invites.put(c, inv);
            }
            String roleId = f == null ? "0" : r.role(f);
            return obj("iCode", inv.code,
                    "shareTitle", f == null ? "邀请你一起使用家庭课表" : roleName(roleId) + "邀请你加入家庭",
                    "shareUrl", r.url("share/" + inv.code),
                    "sharePic", r.url("img/role/" + roleId + ".png"),
                    "shareDesc", f == null ? "孩子的课表和家里的日程，全家一起安排" : "家庭号 " + f.no + "，邀请码 " + inv.code);
        });
        server.route("family/info/code", false, r -> {
            String c = r.s("iCode").isEmpty() && r.user != null ? r.user.iCode : r.s("iCode");
            Invite inv = invites.get(c);
            if (inv == null || inv.family == null) throw refuse("100019", "邀请码无效");
            return obj("familyId", inv.family.id, "familyMobile", inv.family.host().user.mobile);
        });
        server.route("version/check", false, r -> {
            boolean newer = apk != null;
            // The stub never asks for a forced update, since force is always false. When
            // setLatestVersion has not been called, apk is null and the install URL, changelog and
            // MD5 are empty strings.
            return obj("versionShort", latestName, "build", String.valueOf(latestCode),
                    "installUrl", newer ? r.url("download/app-" + latestCode + ".apk") : "",
                    "force", false, "changelog", newer ? "新版本 " + latestName : "", "md5", newer ? md5(apk) : "");
        });
        // The startup page always answers with an empty string.
        server.route("page/startup", false, r -> "");
    }
}
