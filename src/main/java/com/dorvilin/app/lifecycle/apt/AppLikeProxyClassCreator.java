/*
 * Builds, as a source string, a proxy class in a fixed proxy package that wraps one annotated type
 * and forwards each IAppLike call to an instance of it. The constructor derives the proxy's simple
 * name once, and both getProxyClassFullName and generateJavaCode reuse it, so the class name a
 * caller writes and the class declared in the source match.
 */
package com.dorvilin.app.lifecycle.apt;

import javax.lang.model.element.TypeElement;

public class AppLikeProxyClassCreator {
    private TypeElement mTypeElement;
    private String mProxyClassSimpleName;

    public AppLikeProxyClassCreator(TypeElement mTypeElement) {
        this.mTypeElement = mTypeElement;
        // For a type named MainAppLike this gives Durian$$MainAppLike$$Proxy, so two types with
        // the same simple name in different packages get the same proxy name.
        mProxyClassSimpleName = "Durian$$" + this.mTypeElement.getSimpleName().toString()
                + "$$Proxy";

    }

    public String getProxyClassFullName() {
        return "com.dorvilin.lifecycle.apt.proxy." + mProxyClassSimpleName;
    }

    public String generateJavaCode() {
        StringBuilder builder = new StringBuilder();

        builder.append("package ").append("com.dorvilin.lifecycle.apt.proxy").append(";\n\n");

        builder.append("import android.app.Application;\n");
        builder.append("import com.dorvilin.app.lifecycle.api.IAppLike;\n");
        // The wrapped type is imported by qualified name so the generated constructor can refer to
        // it by simple name.
        builder.append("import ").append(mTypeElement.getQualifiedName()).append(";\n\n");

        builder.append( "public class ").append(mProxyClassSimpleName).append(" implements ").append("IAppLike ").append(" {\n\n");

        builder.append( "  private ").append("IAppLike mAppLike;\n\n");

        builder.append( "  public ").append(mProxyClassSimpleName).append("() {\n");
        // The generated code calls a no-argument constructor, so the wrapped type needs an
        // accessible one.
        builder.append( "  mAppLike").append(" = new ").append(mTypeElement.getSimpleName().toString()).append("();\n");
        builder.append( "  }\n\n");

        builder.append( "  public void onCreate(Application application) {\n");
        builder.append( "    mAppLike.onCreate(application);\n");
        builder.append( "  }\n\n");

        builder.append( "  public int getPriority() {\n");
        builder.append( "    return mAppLike.getPriority();\n");
        builder.append( "  }\n\n");

        builder.append( "  public void onTerminate() {\n");
        builder.append( "    mAppLike.onTerminate();\n");
        builder.append( "  }\n\n");

        builder.append( "  public void onLowMemory() {\n");
        builder.append( "    mAppLike.onLowMemory();\n");
        builder.append( "  }\n\n");

        builder.append( "  public boolean isOpenMultiProcessInit() {\n");
        builder.append( "    return mAppLike.isOpenMultiProcessInit();\n");
        builder.append( "  }\n\n");
        builder.append("\n}");
        return builder.toString();
    }
}
