// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates in each app:
// joins the app's mapper and com.lorvinix.base's mapper (each brings its dependencies). They are loaded by name so
// that stubs/ compiles while build/excluded.txt leaves them out of the build.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.normevia.app.simplechat.DataBinderMapperImpl");
        addMapper("com.lorvinix.base.DataBinderMapperImpl");
    }

    private void addMapper(String className) {
        try {
            addMapper((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("data-binding mapper not in the build: " + className, e);
        }
    }
}
