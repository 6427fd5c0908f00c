/*
 * Annotation processor that, for each class marked with RouterName, collects that class's constant
 * fields marked with RouterPath or RouterService and writes one generated source file for that
 * class. process first checks each annotated class. It builds a RouterCreator from the class's
 * name value and two builder lists, cached by qualified name. A second loop asks each creator for
 * a file name and Java text and writes them through the Filer. Bad input stops compilation with a
 * RuntimeException, while write failures are only reported as errors.
 */
package com.dorvilin.app.lifecycle.apt;

import com.dorvilin.app.lifecycle.annotation.RouterName;
import com.dorvilin.app.lifecycle.annotation.RouterPath;
import com.dorvilin.app.lifecycle.annotation.RouterService;

import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class RouterProcessor extends AbstractProcessor {

    /**
     * Set in init, which the processing framework calls before any process round; used to report
     * generation errors.
     */
    Messager mMessager;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        super.init(processingEnvironment);
        mMessager = processingEnvironment.getMessager();
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.RELEASE_8;
    }

    /**
     * Lists the three annotations by canonical name; the compiler offers this processor only these
     * annotation types.
     */
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        LinkedHashSet<String> types = new LinkedHashSet<>();
        types.add(RouterPath.class.getCanonicalName());
        types.add(RouterService.class.getCanonicalName());
        types.add(RouterName.class.getCanonicalName());
        return types;
    }


    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        // Keyed by qualified class name; the containsKey check skips a class seen again, so its
        // fields are scanned once. The map is rebuilt every round.
        Map<String, RouterCreator> routerCache = new HashMap<>();
        // Only RouterName drives generation: RouterPath and RouterService fields are read only
        // inside a RouterName class, so such fields in any other class produce nothing.
        for (Element element : roundEnvironment.getElementsAnnotatedWith(RouterName.class)) {
            //check
            if (!element.getKind().isClass()) {
                // isClass is true for classes and enums, so an interface or a non-type element
                // stops the whole compilation here.
                throw new RuntimeException("Annotation RouterName can only be used in class.");
            }
            TypeElement typeElement = (TypeElement) element;
            String value = element.getAnnotation(RouterName.class).value();
            // An empty name, for example RouterName(""), fails compilation before any fields are
            // read.
            if (!isNotEmpty(value)) {
                throw new RuntimeException(typeElement.getSimpleName() + " value is null !!! 不允许为null");
            } else {
                String bindQualifiedName = typeElement.getQualifiedName().toString();
                if (!routerCache.containsKey(bindQualifiedName)) {
                    List<RouterCreator.PathBuilder> pathBuilders = findRouterPath(element, roundEnvironment);
                    List<RouterCreator.ServiceBuilder> serviceBuilders = findRouterService(element, roundEnvironment);
                    RouterCreator creator = new RouterCreator(value, pathBuilders, serviceBuilders);
                    routerCache.put(bindQualifiedName, creator);
                }
            }
        }

        //javaFile 's generate
        for (Map.Entry<String, RouterCreator> entry : routerCache.entrySet()) {
            RouterCreator creator = entry.getValue();
            try {
                // A failure for one class is reported as an error, and the loop goes on to the next. The
                // Filer throws if a file of the same name was already created earlier in the
                // compilation.
                JavaFileObject sourceFile = processingEnv.getFiler().createSourceFile(creator.getProxyClassFullName());
                Writer writer = sourceFile.openWriter();
                writer.write(creator.generateJavaCode());
                writer.flush();
                writer.close();
            } catch (Exception e) {
                mMessager.printMessage(Diagnostic.Kind.ERROR,
                        "Failed to generate " + creator.getProxyClassFullName() + ": " + e);
            }
        }

        // Returning true claims the three annotations, so processors that run later are not
        // offered them.
        return true;
    }

    /**
     * Returns one ServiceBuilder per field carrying RouterService, in the order
     * getEnclosedElements yields them; only direct members are scanned, not inherited fields.
     */
    private List<RouterCreator.ServiceBuilder> findRouterService(Element element, RoundEnvironment roundEnvironment) {
        List<RouterCreator.ServiceBuilder> builders = new ArrayList<>();
        for (Element enclosedElement : element.getEnclosedElements()) {
            if (!enclosedElement.getKind().isField()) {
                continue;
            }

            VariableElement variableElement = (VariableElement) enclosedElement;
            RouterService routerService = variableElement.getAnnotation(RouterService.class);
            if (routerService == null) {
                continue;
            }

            // getConstantValue is non-null only for a final primitive or String field initialised
            // with a compile-time constant, so a plain or non-final field fails here as well as an
            // empty string.
            if (variableElement.getConstantValue() == null || "".equals(variableElement.getConstantValue().toString())) {
                throw new RuntimeException(variableElement.getSimpleName() + " filed value is null !!! 不允许为null");
            }

            // Carries the field's constant text, the field name and the annotation's serviceName
            // and methodName into the creator.
            RouterCreator.ServiceBuilder type = new RouterCreator.ServiceBuilder();
            type.setValue(variableElement.getConstantValue().toString())
                    .setFiledName(variableElement.getSimpleName().toString())
                    .setServiceName(routerService.serviceName())
                    .setMethodName(routerService.methodName());
            builders.add(type);
        }
        return builders;
    }

    /**
     * Same scan as findRouterService but for RouterPath, copying fragment, transfer, extras,
     * methodName and params from the annotation next to the field's constant and name.
     */
    private List<RouterCreator.PathBuilder> findRouterPath(Element element, RoundEnvironment roundEnvironment) {
        List<RouterCreator.PathBuilder> builders = new ArrayList<>();
        for (Element enclosedElement : element.getEnclosedElements()) {//  find filed
            if (!enclosedElement.getKind().isField()) {
                continue;
            }

            VariableElement variableElement = (VariableElement) enclosedElement;
            RouterPath routerPath = variableElement.getAnnotation(RouterPath.class);
            if (routerPath == null) {
                continue;
            }

            // A field such as static final String HOME = "" stops compilation here, because its
            // constant text is empty.
            if (variableElement.getConstantValue() == null || "".equals(variableElement.getConstantValue().toString())) {
                throw new RuntimeException(variableElement.getSimpleName() + " filed value is null !!! 不允许为null");
            }

            RouterCreator.PathBuilder type = new RouterCreator.PathBuilder();
            type.setValue(variableElement.getConstantValue().toString())
                    .setFragment(routerPath.fragment())
                    .setTransfer(routerPath.transfer())
                    .setExtras(routerPath.extras())
                    .setMethodName(routerPath.methodName())
                    .setParams(routerPath.params())
                    .setFiledName(variableElement.getSimpleName().toString());
            builders.add(type);
        }
        return builders;
    }

    /**
     * 字符串不为 null 而且不为 空串("") 时返回true
     *
     * @param string
     * @return
     */
    public static boolean isNotEmpty(String string) {
        return string != null && !"".equals(string);
    }
}
