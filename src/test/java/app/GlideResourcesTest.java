/*
 * Checks the Glide resource adapters. Byte arrays and files are wrapped as Resources that hand
 * back the very same object. A ByteBuffer rewinder lets a buffer be read again from its start.
 * NoTransformation returns its input unchanged from one shared instance.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.bytes.ByteArrayResource;
import app.bytes.ByteBufferRewinder;
import app.file.FileResource;
import app.resource.NoTransformation;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.Resource;

import org.junit.Test;

import java.io.File;
import java.nio.ByteBuffer;

public class GlideResourcesTest {
    @Test
    public void bytesAndFilesAreWrappedAsResources() {
        byte[] bytes = new byte[1024];
        Resource<byte[]> byteResource = new ByteArrayResource(bytes);
        assertSame(bytes, byteResource.get());
        // The size is the array length, 1024 here.
        assertEquals(1024, byteResource.getSize());
        assertEquals(byte[].class, byteResource.getResourceClass());

        // fish.png is never created, so only the File object is wrapped, not the file on disk.
        File file = new File("fish.png");
        Resource<File> fileResource = new FileResource(file);
        assertSame(file, fileResource.get());
        // The file resource reports size 1 whatever the file holds.
        assertEquals(1, fileResource.getSize());
        assertEquals(File.class, fileResource.getResourceClass());
        // The constructor rejects null with NullPointerException.
        assertThrows(NullPointerException.class, () -> new FileResource(null));
    }

    @Test
    public void aRewoundBufferReadsAgainFromTheStart() throws Exception {
        DataRewinder.Factory<ByteBuffer> factory = new ByteBufferRewinder.ByteBufferRewinderFactory();
        assertEquals(ByteBuffer.class, factory.getDataClass());
        DataRewinder<ByteBuffer> rewinder = factory.build(ByteBuffer.wrap(new byte[] {1, 2}));

        ByteBuffer buffer = rewinder.rewindAndGet();
        assertEquals(1, buffer.get());
        assertEquals(2, buffer.get());
        // After two reads the position is 2. Rewinding sets it back to 0, so the first byte, 1,
        // comes again.
        assertEquals(1, rewinder.rewindAndGet().get());
    }

    @Test
    public void noTransformationHandsBackTheSameResourceFromOneInstance() {
        Resource<byte[]> resource = new ByteArrayResource(new byte[1]);
        NoTransformation<byte[]> transformation = NoTransformation.getInstance();
        // Even with a null first argument and a 10 by 10 size, the very same resource object comes
        // back.
        assertSame(resource, transformation.transform(null, resource, 10, 10));
        // A different type argument still gives the same instance, which generic erasure allows at
        // run time.
        assertSame(transformation, NoTransformation.<File>getInstance());
    }
}
