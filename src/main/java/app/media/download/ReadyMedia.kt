package app.media.download
