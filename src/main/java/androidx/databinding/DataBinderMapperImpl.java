package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app module's mapper and the feature modules' mappers, each
 * loaded by its package name when a lookup first misses (MergedDataBinderMapper.addMapper(String)).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.brisafen.albumhelper");
        addMapper("com.brinelin.image");
        addMapper("com.brisafen.album");
        addMapper("com.brisafen.common");
        addMapper("com.brisafen.gallery");
        addMapper("com.brisafen.home");
        addMapper("com.brisafen.lock");
        addMapper("com.brisafen.secret");
        addMapper("com.brisafen.welcome");
        addMapper("com.callevex.collage");
        addMapper("com.callevex.removebg");
        addMapper("com.common.player");
    }
}
