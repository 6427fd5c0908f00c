/*
 * Generates, as a source string, one final class in a fixed router package that holds static
 * helper methods. It writes one method per PathBuilder returning a configured EasyRouter, then one
 * per ServiceBuilder returning a service looked up through EasyRouter. Callers fill the two
 * builder lists with chained setters and pass them to the constructor with a class name.
 * generateJavaCode walks both lists in order and asks each builder for its method name, parameter
 * list and body. Method names come from an explicit method name or are derived from a field name
 * split on underscores.
 */
package com.dorvilin.app.lifecycle.apt;

import java.util.List;

public class RouterCreator {

    private String className;
    private List<PathBuilder> pathList;
    private List<ServiceBuilder> serviceList;

    /**
     * The lists are kept as given, and both must be non-null when generateJavaCode runs.
     */
    public RouterCreator(String className, List<PathBuilder> pathList, List<ServiceBuilder> serviceList) {
        this.className = className;
        this.pathList = pathList;
        this.serviceList = serviceList;
    }

    public String getProxyClassFullName() {
        return "com.dorvilin.router." + className;
    }

    public String generateJavaCode() {
        StringBuilder builder = new StringBuilder();

        builder.append("package ").append("com.dorvilin.router").append(";\n\n");

        builder.append("import com.dorvilin.base.frame.easyrouter.EasyRouter;\n\n");
        builder.append("import com.dorvilin.base.frame.easyrouter.IEasyProvider;\n\n");

        builder.append( "public final class ").append(className).append(" {\n\n");

        // A private constructor keeps the generated class from being instantiated, since it holds
        // only static methods.
        builder.append( "  private ").append(className).append("() {}\n\n");

        // Path methods are emitted before service methods, each in list order.
        if (!pathList.isEmpty()){
            for (PathBuilder pathBuilder : pathList){
                builder.append(generatePathMethod(pathBuilder));
            }
        }

        if (!serviceList.isEmpty()){
            for (ServiceBuilder serviceBuilder : serviceList){
                builder.append(generateServiceMethod(serviceBuilder));
            }
        }

        builder.append("\n}");
        return builder.toString();
    }

    private String generatePathMethod(PathBuilder pathBuilder){
        StringBuilder builder = new StringBuilder();
        // hasParams picks the signature: with usable params the method takes one String argument
        // per param, and the body also passes each argument along.
        if (pathBuilder.hasParams()){
            builder.append("    public static EasyRouter ").append(pathBuilder.getMethodName()).append("("+pathBuilder.getParamsValue() + "){\n");
            builder.append( "        ").append(pathBuilder.getMethodContent(true)).append("    }\n\n");
        }else {
            builder.append("    public static EasyRouter ").append(pathBuilder.getMethodName()).append("(){\n");
            builder.append( "        ").append(pathBuilder.getMethodContent(false)).append("    }\n\n");
        }
        return builder.toString();
    }

    private String generateServiceMethod(ServiceBuilder serviceBuilder){
        StringBuilder builder = new StringBuilder();
        // Service methods take no arguments and return the type named by serviceName.
        builder.append("    public final static ").append(serviceBuilder.serviceName).append(" ").append(serviceBuilder.getMethodName()).append("(){\n");
        builder.append( "        ").append(serviceBuilder.getMethodContent()).append("    }\n\n");
        return builder.toString();
    }

    public static class PathBuilder{
        private String value;
        private String fragment;
        private int extras;
        /**
         * Flat key/value list: each even index holds a key, and the odd index after it holds that
         * key's value.
         */
        private String[] transfer;

        private String methodName;
        private String filedName;
        private String[] params;//方法参数

        public PathBuilder setTransfer(String[] transfer) {
            this.transfer = transfer;
            return this;
        }

        public PathBuilder setValue(String value) {
            this.value = value;
            return this;
        }

        public PathBuilder setFragment(String fragment) {
            this.fragment = fragment;
            return this;
        }

        public PathBuilder setExtras(int extras) {
            this.extras = extras;
            return this;
        }

        public PathBuilder setMethodName(String methodName) {
            this.methodName = methodName;
            return this;
        }

        public PathBuilder setFiledName(String filedName) {
            this.filedName = filedName;
            return this;
        }

        public PathBuilder setParams(String[] params) {
            this.params = params;
            return this;
        }

        /**
         * Joins each usable param as a String parameter and then drops the trailing comma, so
         * {"id", "name"} gives "String id,String name"; generatePathMethod calls it only after
         * hasParams returned true.
         */
        public String getParamsValue(){
            StringBuilder builder = new StringBuilder();
            for (String param : params){
                if (RouterProcessor.isNotEmpty(param)){
                    builder.append("String ").append(param).append(",");
                }
            }
            return builder.deleteCharAt(builder.length() - 1).toString();
        }

        /**
         * Returns true only when at least one entry passes RouterProcessor.isNotEmpty, so an array
         * whose entries are all rejected yields a no-argument method.
         */
        public boolean hasParams(){
            if (params == null || params.length <= 0){
                return false;
            }
            for (String param : params){
                if (RouterProcessor.isNotEmpty(param)){
                    return true;
                }
            }
            return false;
        }

        /**
         * An explicit methodName wins; otherwise filedName is split on underscores into lower
         * camel case, so USER_DETAIL gives userDetail. Rejected pieces are skipped, so when the
         * first piece is empty the next piece still starts upper case: _USER_DETAIL gives
         * UserDetail.
         */
        public String getMethodName() {
            if (RouterProcessor.isNotEmpty(methodName)){
                return methodName;
            }
            String[] vs = filedName.split("_");
            String methodName = "";
            if (vs != null && vs.length > 0){
                for(int i = 0, len = vs.length; i < len; ++i){
                    if (RouterProcessor.isNotEmpty(vs[i])){
                        if (i == 0){
                            methodName += (vs[i].toLowerCase());
                        }else {
                            methodName += (("" + vs[i].charAt(0)).toUpperCase() + vs[i].substring(1).toLowerCase());
                        }
                    }
                }
            }
            return methodName;
        }

        /**
         * Builds the single return statement of a path method from the route value, the optional
         * fragment, the extras int, the transfer pairs and, when hasParams is true, the params.
         */
        public String getMethodContent(boolean hasParams) {
            StringBuilder builder = new StringBuilder();
            builder.append("return ");
            builder.append("EasyRouter.build(\"").append(value).append("\")");
            if (RouterProcessor.isNotEmpty(fragment)){
                builder.append(".withString(");
                builder.append("EasyRouter.KEY_FRAGMENT,");
                builder.append("\"" + fragment + "\")");
            }

            // The extras int is always added, so an unset value emits 0.
            builder.append(".withInt(");
            builder.append("EasyRouter.KEY_EXTRA,");
            builder.append(extras +")");

            int len;
            if (transfer != null && transfer.length > 0){
                len = transfer.length;
                for(int i = 0; i < len; i += 2){
                    // A pair is written only if both key and value are usable; a trailing key
                    // without a value, as in {"a","1","b"}, is dropped.
                    if (RouterProcessor.isNotEmpty(transfer[i]) && (i + 1) < len && RouterProcessor.isNotEmpty(transfer[i + 1])){
                        builder.append(".withString(\"");
                        builder.append(transfer[i] + "\",");
                        builder.append("\"").append(transfer[i+1] + "\")");
                    }
                }
            }

            if (hasParams && params != null){
                for (String param : params){
                    if (RouterProcessor.isNotEmpty(param)){
                        builder.append(".withString(\"");
                        builder.append(param + "\",");
                        // The param name is written twice: quoted as the key and unquoted as the
                        // value, so the value is the generated method's argument of that name.
                        builder.append(param + ")");
                    }
                }
            }

            builder.append(";\n");
            return builder.toString();
        }
    }

    public static class ServiceBuilder{
        private String serviceName;
        private String value;
        private String methodName;
        private String filedName;


        public ServiceBuilder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public ServiceBuilder setValue(String value) {
            this.value = value;
            return this;
        }

        public ServiceBuilder setMethodName(String methodName) {
            this.methodName = methodName;
            return this;
        }

        public ServiceBuilder setFiledName(String filedName) {
            this.filedName = filedName;
            return this;
        }

        public String getMethodName() {
            if (RouterProcessor.isNotEmpty(methodName)){
                return methodName;
            }
            // Without an explicit methodName, every underscore piece is capitalized and the result
            // is wrapped as get...Service, so USER_INFO gives getUserInfoService.
            String[] vs = filedName.split("_");
            String methodName = "";
            if (vs != null && vs.length > 0){
                for(String v : vs){
                    if (RouterProcessor.isNotEmpty(v)){
                        methodName += (("" + v.charAt(0)).toUpperCase() + v.substring(1).toLowerCase());
                    }
                }
            }
            return String.format("get%sService", methodName);
        }

        public String getMethodContent(){
            StringBuilder builder = new StringBuilder();
            // The generated body navigates to value and casts the result to serviceName. It
            // returns null unchanged, requires an IEasyProvider, and calls prepare() before
            // returning the service.
            builder.append(String.format("%s t = (%s)EasyRouter.build(\"%s\").navigation();\n", serviceName, serviceName, value));
            builder.append("        if (t == null){\n            return t;\n        }\n");
            builder.append("        if (!(t instanceof IEasyProvider)){\n            throw new RuntimeException(\"must extend IEasyProvider!!!\");\n        }\n");
            builder.append("        t.prepare();\n");
            builder.append("        return t;\n");
            return builder.toString();
        }
    }
}
